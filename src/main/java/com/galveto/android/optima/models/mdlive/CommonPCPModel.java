/*
 * Wraps one physician record, Pcp, under the JSON key pcp. Pcp holds a boxed id and eight strings:
 * first, last and full name, city, state abbreviation, phone, practice and fax. Both classes are
 * Parcelable. The outer writeToParcel hands Pcp to writeParcelable, and readParcelable rebuilds it
 * with Pcp's class loader. Only getters exist, so values come in through deserialization or a
 * Parcel.
 */
package com.galveto.android.optima.models.mdlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Primary care physician body shared by the retrieve, add and edit calls. Parcelable because the
 * edit screen hands the saved result back in a Bundle.
 */
public class CommonPCPModel implements Parcelable {

    @Expose
    @SerializedName("pcp")
    private Pcp pcp;

    /**
     * Reads pcp with Pcp's class loader so the framework can find Pcp.CREATOR; a null pcp written
     * by writeParcelable comes back as null.
     */
    protected CommonPCPModel(Parcel in) {
        pcp = in.readParcelable(Pcp.class.getClassLoader());
    }

    /**
     * Android rebuilds a CommonPCPModel from a Parcel through this public static CREATOR field.
     */
    public static final Creator<CommonPCPModel> CREATOR = new Creator<CommonPCPModel>() {
        @Override
        public CommonPCPModel createFromParcel(Parcel in) {
            return new CommonPCPModel(in);
        }

        @Override
        public CommonPCPModel[] newArray(int size) {
            return new CommonPCPModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on to Pcp.writeToParcel; the matching read is readParcelable in the Parcel
        // constructor.
        dest.writeParcelable(pcp, flags);
    }

    public Pcp getPcp() {
        return pcp;
    }

    public static class Pcp implements Parcelable {

        /**
         * Boxed so a missing id reads as null; callers check it before unboxing.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("state_abbrev")
        private String stateAbbrev;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("practice")
        private String practice;
        @Expose
        @SerializedName("fax")
        private String fax;

        /**
         * Reads the nine values in exactly the order writeToParcel writes them, id first and then
         * the eight strings; any change to one list must be mirrored in the other.
         */
        protected Pcp(Parcel in) {
            // readValue returns what writeValue stored, so a null id stays null instead of
            // becoming 0; the cast matches the Integer written there.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            firstName = in.readString();
            lastName = in.readString();
            fullName = in.readString();
            city = in.readString();
            stateAbbrev = in.readString();
            phone = in.readString();
            practice = in.readString();
            fax = in.readString();
        }

        public static final Creator<Pcp> CREATOR = new Creator<Pcp>() {
            @Override
            public Pcp createFromParcel(Parcel in) {
                return new Pcp(in);
            }

            @Override
            public Pcp[] newArray(int size) {
                return new Pcp[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag with the value, which lets a null Integer be written
            // and read back.
            dest.writeValue(id);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(fullName);
            dest.writeString(city);
            dest.writeString(stateAbbrev);
            dest.writeString(phone);
            dest.writeString(practice);
            dest.writeString(fax);
        }

        public Integer getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getCity() {
            return city;
        }

        public String getStateAbbrev() {
            return stateAbbrev;
        }

        public String getPhone() {
            return phone;
        }

        public String getPractice() {
            return practice;
        }

        public String getFax() {
            return fax;
        }
    }
}
