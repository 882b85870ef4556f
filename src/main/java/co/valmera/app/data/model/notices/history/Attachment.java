/*
 * A Parcelable file record holding id, name, format, storage id and link, so it can be passed
 * between Android components inside a Parcel.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

/** A file kept on the server: its name, format, storage id and link. */
public class Attachment implements Parcelable {
    /**
     * Boxed, so it can be null; the four-argument constructor leaves it null.
     */
    private Integer id;
    private String fileName;
    private String format;
    private String public_id;
    private String url;

    public Attachment(String fileName, String format, String public_id, String url) {
        this.fileName = fileName;
        this.format = format;
        this.public_id = public_id;
        this.url = url;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, fileName, format, public_id, url.
     * Reordering only one side shifts every later field.
     */
    protected Attachment(Parcel in) {
        // readValue pairs with writeValue, which records a type marker, so a null id survives the
        // round trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        fileName = in.readString();
        format = in.readString();
        public_id = in.readString();
        url = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFormat() {
        return format;
    }

    public String getPublic_id() {
        return public_id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(fileName);
        dest.writeString(format);
        dest.writeString(public_id);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Attachments, and arrays
     * of them, from a Parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
