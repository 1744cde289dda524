package com.renrifen.editorsub.media;

import com.renrifen.editorsub.model.PDFSelectedEntity;

import java.io.File;

public class PDFUtil {

    /**
     * The list entry for a document file: its name, absolute path and length.
     */
    public static PDFSelectedEntity getFileInfoFromFile(File file) {
        PDFSelectedEntity entity = new PDFSelectedEntity();
        entity.setName(file.getName());
        entity.setPath(file.getAbsolutePath());
        entity.setSize(file.length());
        return entity;
    }
}
