/*
 * Carries a batch test's id, name and date-type code through a Parcel. Its one constructor is
 * protected and reads from a Parcel, and it reads the fields in the same order writeToParcel
 * writes them. testDateType is stored as a plain int.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/** A test of a batch; testDateType is the ordinal of its TestDateType. */
public class TestBaseModel implements Parcelable {
    /**
     * These ordinals are the int codes stored in testDateType: UPCOMING is 0, ONGOING is 1 and
     * COMPLETED is 2. Reordering the constants would change what each stored code means.
     */
    public enum TestDateType { UPCOMING, ONGOING, COMPLETED }

    private int batchTestId;
    private String name;
    private int testDateType;

    protected TestBaseModel(Parcel in) {
        batchTestId = in.readInt();
        name = in.readString();
        testDateType = in.readInt();
    }

    public int getBatchTestId() {
        return batchTestId;
    }

    public String getName() {
        return name;
    }

    public int getTestDateType() {
        return testDateType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchTestId);
        dest.writeString(name);
        dest.writeInt(testDateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel in) {
            return new TestBaseModel(in);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            return new TestBaseModel[size];
        }
    };
}
