// Member API stand-in (see MemberApi): the calls of profile and settings (jobs J59-J65).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class ProfileRoutes {
    /** How the preference details show a saved security answer; the app leaves such answers out of an update. */
    static final String MASKED_ANSWER = "XXX XXX XXX";

    private ProfileRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                MemberApi.resource("profile.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject zipCodes = data.getAsJsonObject("zipCodes");
        JsonObject profiles = data.getAsJsonObject("members");
        // the security answers and the password rule are registration's, which forgot-username reads too
        JsonObject registration = api.data.getAsJsonObject("registration");
        Map<String, String> images = new HashMap<>();

        api.on("POST", "optimamember/v1/Preference/PreferenceDetails",
                request -> MemberApi.Reply.json(preferenceDetails(request.member, profiles, registration)));

        api.on("PATCH", "optimamember/v1/Preference", request -> {
            JsonObject update = request.json();
            int status = update(request.member, profiles.getAsJsonObject(mId(request.member)), zipCodes, registration,
                    update.has("profileDetails") ? update.getAsJsonObject("profileDetails") : new JsonObject(),
                    update.has("accountSetting") ? update.getAsJsonObject("accountSetting") : new JsonObject());
            return MemberApi.Reply.status(status);
        });

        api.on("GET", "optimamember/v1/Preference/Address/([^/]+)", request -> {
            JsonElement place = zipCodes.get(request.group(1));
            return place == null ? MemberApi.Reply.status(204) : MemberApi.Reply.json(place);
        });

        api.on("GET", "optimamember/v1/Profile/Image", request -> {
            String image = images.get(mId(request.member));
            return image == null ? MemberApi.Reply.status(204) : MemberApi.Reply.json(new JsonPrimitive(image));
        });

        api.on("POST", "optimamember/v1/Profile/Image", request -> {
            byte[] image = part(request.bytes, "image");
            if (image == null || image.length == 0) {
                return MemberApi.Reply.status(400);
            }
            images.put(mId(request.member), Base64.getEncoder().encodeToString(image));
            return MemberApi.Reply.status(200);
        });

        api.on("GET", "optimamember/v1/Profile", request -> {
            JsonObject member = request.member;
            JsonObject user = new JsonObject();
            user.add("id", member.get("userName"));
            user.add("firstName", member.get("firstName"));
            user.add("lastName", member.get("lastName"));
            user.add("email", member.get("emailId"));
            JsonArray accessGiven = new JsonArray();
            for (JsonElement dependent : member.getAsJsonArray("dependents")) {
                JsonObject patient = new JsonObject();
                patient.add("patientName", dependent.getAsJsonObject().get("memberName"));
                accessGiven.add(patient);
            }
            JsonObject answer = new JsonObject();
            answer.add("user", user);
            answer.add("accessGiven", accessGiven);
            answer.add("proxies", new JsonArray());
            return MemberApi.Reply.json(answer);
        });

        api.on("GET", "optimamember/v1/ConsumerProfile/Proxy", request -> {
            JsonObject answer = new JsonObject();
            answer.add("Proxies", profiles.getAsJsonObject(mId(request.member)).get("proxies"));
            answer.add("AccessList", new JsonArray());
            answer.add("AccessCodes", new JsonArray());
            return MemberApi.Reply.json(answer);
        });
    }

    private static String mId(JsonObject member) {
        return member.get("mId").getAsString();
    }

    /** GetProfilePrefernceModel: the member's name and e-mail, contact details, settings and family. */
    private static JsonObject preferenceDetails(JsonObject member, JsonObject profiles, JsonObject registration) {
        JsonObject profile = profiles.getAsJsonObject(mId(member));
        JsonObject answer = new JsonObject();
        answer.add("firstName", member.get("firstName"));
        answer.add("lastName", member.get("lastName"));
        answer.add("email", member.get("emailId"));
        for (String key : new String[]{"hideAccountSettings", "canChangeContactInfo", "correspondenceFlag",
                "address", "phones", "deliveryPreferences"}) {
            answer.add(key, profile.get(key));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement saved : registration.getAsJsonObject("securityAnswers").getAsJsonArray(mId(member))) {
            JsonObject question = new JsonObject();
            question.add("question", saved.getAsJsonObject().get("question"));
            question.addProperty("questionAnswer", MASKED_ANSWER);
            questions.add(question);
        }
        answer.add("securityQuestions", questions);
        JsonArray family = new JsonArray();
        family.add(familyEntry(member, member.get("firstName").getAsString() + " " + member.get("lastName").getAsString(), profiles));
        for (JsonElement dependent : member.getAsJsonArray("dependents")) {
            family.add(familyEntry(dependent.getAsJsonObject(), dependent.getAsJsonObject().get("memberName").getAsString(), profiles));
        }
        answer.add("dependents", family);
        return answer;
    }

    private static JsonObject familyEntry(JsonObject person, String name, JsonObject profiles) {
        JsonObject entry = new JsonObject();
        entry.add("id", person.get("memberId"));
        entry.addProperty("name", name);
        entry.add("pcpName", profiles.getAsJsonObject(mId(person)).get("pcpName"));
        return entry;
    }

    /**
     * Applies a preference update: 400 for an invalid e-mail, phone number or set of security answers,
     * 304 for an address whose ZIP code the table lacks, the password rule's code for a password that
     * breaks it, else 200 with the change kept.
     */
    private static int update(JsonObject member, JsonObject profile, JsonObject zipCodes, JsonObject registration,
                              JsonObject details, JsonObject settings) {
        if (details.has("emailId")) {
            String email = details.get("emailId").getAsString();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
                return 400;
            }
            member.addProperty("emailId", email);
        }
        String[][] phoneKinds = {{"homePhone", "Home"}, {"workPhone", "Business"}, {"mobilePhone", "Mobile"}};
        for (String[] kind : phoneKinds) {
            if (details.has(kind[0])) {
                String number = details.get(kind[0]).getAsString();
                if (!number.replaceAll("[\\s().+-]", "").matches("1?\\d{10}")) {
                    return 400;
                }
                setPhone(profile.getAsJsonArray("phones"), kind[1], number);
            }
        }
        if (details.has("address")) {
            JsonObject address = details.getAsJsonObject("address");
            String zipCode = address.get("pinCode").getAsString();
            if (!zipCodes.has(zipCode)) {
                return 304;
            }
            JsonObject home = new JsonObject();
            home.addProperty("addressType", "Home");
            home.add("street", address.get("street"));
            home.add("city", address.get("city"));
            home.add("state", address.get("state"));
            home.addProperty("zipCode", zipCode);
            JsonArray addresses = new JsonArray();
            addresses.add(home);
            profile.add("address", addresses);
        }
        if (details.has("password")) {
            String password = details.get("password").getAsString();
            int rule = RegistrationRoutes.passwordRule(registration, password, member.get("userName").getAsString(),
                    member.get("firstName").getAsString(), member.get("lastName").getAsString());
            if (rule != 0) {
                return rule;
            }
            member.addProperty("password", password);
        }
        if (details.has("securityQuestions")) {
            JsonArray questions = new JsonArray();
            for (JsonElement element : details.getAsJsonArray("securityQuestions")) {
                JsonObject given = element.getAsJsonObject();
                String answer = given.has("questionAnswer") ? given.get("questionAnswer").getAsString().trim() : "";
                if (answer.isEmpty() || answer.contains(MASKED_ANSWER)) {
                    return 400;
                }
                JsonObject question = new JsonObject();
                question.add("question", given.get("question"));
                question.addProperty("questionAnswer", answer);
                questions.add(question);
            }
            if (questions.size() != 3) {
                return 400;
            }
            registration.getAsJsonObject("securityAnswers").add(mId(member), questions);
        }
        if (settings.has("deliveryPreference")) {
            for (JsonElement element : settings.getAsJsonArray("deliveryPreference")) {
                JsonObject choice = element.getAsJsonObject();
                for (JsonElement saved : profile.getAsJsonArray("deliveryPreferences")) {
                    if (saved.getAsJsonObject().get("document").equals(choice.get("document"))) {
                        saved.getAsJsonObject().add("electronically", choice.get("electronically"));
                        saved.getAsJsonObject().add("usMail", choice.get("usMail"));
                    }
                }
            }
        }
        return 200;
    }

    private static void setPhone(JsonArray phones, String type, String number) {
        for (JsonElement phone : phones) {
            if (phone.getAsJsonObject().get("phoneType").getAsString().equals(type)) {
                phone.getAsJsonObject().addProperty("phoneNumber", number);
                return;
            }
        }
        JsonObject phone = new JsonObject();
        phone.addProperty("phoneType", type);
        phone.addProperty("phoneNumber", number);
        phones.add(phone);
    }

    /** The content of the multipart form field with this name; the body's first line is its boundary. */
    private static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (lineEnd < 0) {
            return null;
        }
        String boundary = text.substring(0, lineEnd);
        for (String part : text.split(Pattern.quote("\r\n" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                return part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
