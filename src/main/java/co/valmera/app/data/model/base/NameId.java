/*
 * Holds an id, a name and a selection flag, and lets Android pass them between components through
 * a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them
 * (id, name, isSelected), and CREATOR relies on that order to rebuild instances. setSelected is
 * the only mutator.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/** A named item with an id, such as a tag; isSelected marks the ones the user picked. */
public class NameId implements Parcelable {
    private Integer id;
    private String name;
    private boolean isSelected;

    public NameId(Integer id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    protected NameId(Parcel in) {
        // readValue with the Integer class loader restores a null id, which readInt could not do.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            return new NameId(in);
        }

        @Override
        public NameId[] newArray(int size) {
            return new NameId[size];
        }
    };
}
