/*
 * Maps the claims filter options as three lists, person, status and plan. Each element is an
 * object with one name field, held by its own nested class.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimsFilterResults {

    @SerializedName("person")
    @Expose
    private List<Person> person;
    @SerializedName("status")
    @Expose
    private List<Status> status;
    @SerializedName("plan")
    @Expose
    private List<Plan> plan;

    public List<Person> getPerson() {
        return person;
    }

    public List<Status> getStatus() {
        return status;
    }

    public List<Plan> getPlan() {
        return plan;
    }

    /**
     * Person, Status and Plan have the same shape, a single name. Keeping them as separate types
     * stops one list's items from being passed where another's are expected.
     */
    public static class Person {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Status {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Plan {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
