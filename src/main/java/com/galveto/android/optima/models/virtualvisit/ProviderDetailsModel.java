/*
 * Maps a provider's phone and availability: provider_details holds the phone, and
 * availability_details holds a list of time slots, each with one or more availability types. All
 * four classes are Serializable, and Gson fills List fields with ArrayList, which is serializable
 * too, so the whole object, lists included, can go through Java serialization.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProviderDetailsModel implements Serializable {

    @SerializedName("provider_details")
    @Expose
    private ProviderDetails providerDetails;
    @SerializedName("availability_details")
    @Expose
    private AvailabilityDetails availabilityDetails;

    public ProviderDetails getProviderDetails() {
        return providerDetails;
    }

    public AvailabilityDetails getAvailabilityDetails() {
        return availabilityDetails;
    }

    public static class ProviderDetails implements Serializable {

        @SerializedName("phone")
        @Expose
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public static class AvailabilityDetails implements Serializable {

        @SerializedName("available_hours")
        @Expose
        private List<AvailableHour> availableHours;

        public List<AvailableHour> getAvailableHours() {
            return availableHours;
        }
    }

    public static class AvailableHour implements Serializable {

        /**
         * Each slot is a raw string. availabilityType is a list, so a slot whose JSON names two
         * types yields a two-element list.
         */
        @SerializedName("timeslot")
        @Expose
        private String timeslot;
        @SerializedName("availability_type")
        @Expose
        private List<String> availabilityType;

        public String getTimeslot() {
            return timeslot;
        }

        public List<String> getAvailabilityType() {
            return availabilityType;
        }
    }
}
