/*
 * Carries an image's uri and path between components as a Parcelable. writeToParcel writes the uri
 * and then the path, and the Parcel constructor reads them back in that same order, so the two
 * must change together. CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.xprep.library.doodling.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image file opened as a doodle page: its uri and the file path it is decoded from.
 */
public class SelectedFile implements Parcelable {

    private Uri uri;
    private String path;

    public SelectedFile(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    protected SelectedFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // Zero means the contents carry no file descriptors.
        return 0;
    }

    public static final Creator<SelectedFile> CREATOR = new Creator<SelectedFile>() {
        @Override
        public SelectedFile createFromParcel(Parcel in) {
            return new SelectedFile(in);
        }

        @Override
        public SelectedFile[] newArray(int size) {
            return new SelectedFile[size];
        }
    };
}
