/*
 * A callback that receives a list position and its item as an Object.
 */
package com.cydadex.library.interfaces;

public interface OnItemClickListener {
    void onItemClick1(int position, Object object);
}
