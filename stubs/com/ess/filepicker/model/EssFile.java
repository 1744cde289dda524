/*
 * Stand-in for ess FilePicker's com.ess.filepicker.model.EssFile (not served): a picked file,
 * handed back in the result Intent.
 */
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EssFile implements Parcelable {
    private final String mAbsolutePath;

    public EssFile(String absolutePath) {
        mAbsolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAbsolutePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel source) {
            return new EssFile(source.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
