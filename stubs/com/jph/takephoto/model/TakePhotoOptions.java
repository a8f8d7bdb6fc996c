/*
 * Stand-in for TakePhoto (com.jph.takephoto.model.TakePhotoOptions); not the real library.
 * withOwnGallery is kept but the system gallery is always used; correctImage turns the compressed
 * image upright from its EXIF orientation.
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean withOwnGallery;
    private boolean correctImage;

    private TakePhotoOptions() {
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
