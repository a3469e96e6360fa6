package com.evlalor.movieeffectphotoeditor.model;

/**
 * One saved picture: its file path and file name.
 */
public class ImageShow {
    private String pathImage;
    private String nameImage;

    /**
     * Both values are kept as given, null included.
     */
    public ImageShow(String pathImage, String nameImage) {
        this.pathImage = pathImage;
        this.nameImage = nameImage;
    }

    public String getPathImage() {
        return pathImage;
    }
}
