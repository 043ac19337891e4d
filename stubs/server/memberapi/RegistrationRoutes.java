// Member API stand-in (see MemberApi): the calls of registration and account recovery (jobs J08-J11).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class RegistrationRoutes {
    private RegistrationRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject registration = JsonParser.parseReader(new InputStreamReader(
                MemberApi.resource("registration.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // kept beside the members, so tests see what the calls changed (issued reset tokens, stored answers);
        // ProfileRoutes reads and changes the same security answers
        api.data.add("registration", registration);
        JsonArray unregistered = registration.getAsJsonArray("unregistered");
        JsonObject securityAnswers = registration.getAsJsonObject("securityAnswers");
        JsonArray resetTokens = registration.getAsJsonArray("resetTokens");
        // user-name retrieval token -> user name
        Map<String, String> retrievals = new ConcurrentHashMap<>();

        api.open("GET", "optimacommon/v1/Plans", request -> MemberApi.Reply.json(registration.get("plans")));

        api.open("GET", "optimacommon/v1/Profile/SecurityQuestions",
                request -> MemberApi.Reply.json(registration.get("securityQuestions")));

        api.open("POST", "optimacommon/v1/Member", request -> {
            String memberId = decode(string(request.json(), "memberId"));
            // a member id ends in * and the person's number
            if (!memberId.matches(".+\\*\\d+")) {
                return MemberApi.Reply.status(400);
            }
            JsonObject answer = new JsonObject();
            if (member(api, memberId) != null) {
                answer.addProperty("isActivated", true);
                return MemberApi.Reply.json(answer);
            }
            for (JsonElement element : unregistered) {
                JsonObject person = element.getAsJsonObject();
                if (memberId.equalsIgnoreCase(person.get("memberId").getAsString())) {
                    answer.addProperty("isActivated", false);
                    answer.addProperty("medicaidMember", person.has("medicaidId"));
                    answer.addProperty("medicareMember", person.has("medicareId"));
                    answer.addProperty("individualMember", person.has("ssn"));
                    return MemberApi.Reply.json(answer);
                }
            }
            return MemberApi.Reply.status(204);
        });

        api.open("POST", "optimacommon/v1/Member/registration/verify", request -> {
            JsonObject body = request.json();
            String planType = string(body, "planType");
            JsonObject person = verified(unregistered, decode(string(body, "memberId")), planType,
                    string(body, "individual".equals(planType) ? "ssn" : "id"),
                    string(body, "firstName"), string(body, "lastName"), string(body, "dob"));
            if (person == null) {
                return MemberApi.Reply.status(400);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isActivated", member(api, person.get("memberId").getAsString()) != null);
            return MemberApi.Reply.json(answer);
        });

        api.open("GET", "optimacommon/v1/User/ValidateUserName/([^/]+)", request ->
                MemberApi.Reply.status(userNameRule(api, URLDecoder.decode(request.group(1), "UTF-8")) == 445 ? 445 : 200));

        api.open("GET", "optimacommon/v1/User/ValidateIdentity/([^/]+)", request ->
                MemberApi.Reply.status(userNameRule(api, URLDecoder.decode(request.group(1), "UTF-8")) == 449 ? 449 : 200));

        api.open("POST", "optimacommon/v1/User/ValidatePassword", request -> {
            JsonObject body = request.json();
            int rule = passwordRule(registration, string(body, "passwordNew"),
                    string(body, "userId"), string(body, "firstName"), string(body, "lastName"));
            return MemberApi.Reply.status(rule == 0 ? 200 : rule);
        });

        // activation: the details gathered over the sign-up steps, the user name, password and security answers
        api.open("POST", "optimacommon/v1/Profile", request -> {
            JsonObject body = request.json();
            String planType = string(body, "planId");
            String firstName = string(body, "firstName");
            String lastName = string(body, "lastName");
            JsonObject person = verified(unregistered, string(body, "memberId"), planType,
                    string(body, "medicaid".equals(planType) ? "medicaId" : "medicare".equals(planType) ? "medicareId" : "ssn"),
                    firstName, lastName, string(body, "dateOfBirth"));
            String userName = string(body, "userId");
            String password = string(body, "password");
            String refusal = person == null ? "We could not verify your details."
                    : member(api, person.get("memberId").getAsString()) != null ? "This member is already registered."
                    : userNameRule(api, userName) != 0 ? "This username is not available."
                    : passwordRule(registration, password, userName, firstName, lastName) != 0
                    ? "The password does not meet the requirements." : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("activationStatus", refusal == null);
            answer.addProperty("activationMessage", refusal);
            if (refusal == null) {
                JsonObject member = person.deepCopy();
                member.remove("medicaidId");
                member.remove("medicareId");
                member.remove("ssn");
                member.addProperty("userName", userName);
                member.addProperty("password", password);
                member.add("emailId", body.get("emailId"));
                api.data.getAsJsonArray("members").add(member);
                securityAnswers.add(person.get("mId").getAsString(), body.get("questions"));
                answer.addProperty("userId", userName);
            }
            return MemberApi.Reply.json(answer);
        });

        api.open("POST", "optimacommon/v1/User/RetrieveUserName", request -> {
            JsonObject member = member(api, string(request.json(), "memberId"));
            if (member == null) {
                // the app shows its invalid-member-id message for 435
                return MemberApi.Reply.status(435);
            }
            String token = UUID.randomUUID().toString();
            retrievals.put(token, member.get("userName").getAsString());
            JsonArray questions = new JsonArray();
            for (JsonElement stored : securityAnswers.getAsJsonArray(member.get("mId").getAsString())) {
                JsonObject question = new JsonObject();
                question.add("desc", stored.getAsJsonObject().get("question"));
                questions.add(question);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.add("questions", questions);
            return MemberApi.Reply.json(answer);
        });

        api.open("POST", "optimacommon/v1/User/ForgotUserName", request -> {
            JsonObject body = request.json();
            JsonObject member = api.memberByUser(retrievals.get(string(body, "token")));
            String given = string(body, "secretAnswer").trim();
            for (JsonElement element : member == null ? new JsonArray()
                    : securityAnswers.getAsJsonArray(member.get("mId").getAsString())) {
                JsonObject stored = element.getAsJsonObject();
                if (stored.get("question").getAsString().equals(string(body, "secretQuestion"))
                        && stored.get("questionAnswer").getAsString().equalsIgnoreCase(given)) {
                    JsonObject answer = new JsonObject();
                    answer.add("loginID", member.get("userName"));
                    return MemberApi.Reply.json(answer);
                }
            }
            // the app shows its wrong-security-answer message for 432
            return MemberApi.Reply.status(432);
        });

        // the reset e-mail: its link carries the token kept here
        api.open("POST", "optimacommon/v1/User/ResetPassword", request -> {
            JsonObject member = api.memberByUser(string(request.json().getAsJsonObject("user"), "userId"));
            if (member == null) {
                return MemberApi.Reply.status(404);
            }
            JsonObject issued = new JsonObject();
            issued.addProperty("token", UUID.randomUUID().toString());
            issued.add("userName", member.get("userName"));
            issued.addProperty("issuedAt", System.currentTimeMillis());
            resetTokens.add(issued);
            return MemberApi.Reply.status(200);
        });

        // the app shows its expired-link screen for 401
        api.open("POST", "optimacommon/v1/User/token", request ->
                MemberApi.Reply.status(liveToken(registration, string(request.json(), "encryptedValue")) == null ? 401 : 200));

        api.open("PUT", "optimacommon/v2/User/password", request -> {
            JsonObject user = request.json().getAsJsonObject("user");
            JsonObject issued = liveToken(registration, string(user, "token"));
            if (issued == null) {
                return MemberApi.Reply.status(401);
            }
            JsonObject member = api.memberByUser(issued.get("userName").getAsString());
            String password = string(user, "newPassword");
            int rule = passwordRule(registration, password, member.get("userName").getAsString(),
                    member.get("firstName").getAsString(), member.get("lastName").getAsString());
            if (rule != 0) {
                return MemberApi.Reply.status(rule);
            }
            member.addProperty("password", password);
            resetTokens.remove(issued);
            return MemberApi.Reply.status(200);
        });
    }

    /**
     * The unregistered person whose name, birth date and plan id (Medicaid id, Medicare id or the last four SSN
     * digits, by plan type) match, and whose member id does when one is given (the plan-type path gives none).
     */
    private static JsonObject verified(JsonArray unregistered, String memberId, String planType, String id,
                                       String firstName, String lastName, String dob) {
        String idKey = "medicaid".equals(planType) ? "medicaidId" : "medicare".equals(planType) ? "medicareId" : "ssn";
        for (JsonElement element : unregistered) {
            JsonObject person = element.getAsJsonObject();
            if ((memberId == null || memberId.isEmpty() || memberId.equalsIgnoreCase(person.get("memberId").getAsString()))
                    && id != null && id.equals(string(person, idKey))
                    && person.get("firstName").getAsString().equalsIgnoreCase(firstName)
                    && person.get("lastName").getAsString().equalsIgnoreCase(lastName)
                    && person.get("dob").getAsString().equals(dob)) {
                return person;
            }
        }
        return null;
    }

    /** The member with an account, by member id. */
    private static JsonObject member(MemberApi api, String memberId) {
        for (JsonElement member : api.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("memberId").getAsString().equalsIgnoreCase(memberId)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** 445 for a user name that is not a letter then letters or digits, 6 to 20 in all; 449 for a taken one; else 0. */
    private static int userNameRule(MemberApi api, String userName) {
        if (userName == null || !userName.matches("[A-Za-z][A-Za-z0-9]{5,19}")) {
            return 445;
        }
        return api.memberByUser(userName) != null ? 449 : 0;
    }

    /** The code the app's messages give to the first password rule broken, or 0 when all are kept. */
    static int passwordRule(JsonObject registration, String password, String... userInfo) {
        if (password == null || !password.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,20}")) {
            return 439;
        }
        String lower = password.toLowerCase(Locale.ROOT);
        if (lower.matches(".*(\\s|(.)\\2\\2).*")) {
            return 445;
        }
        for (int i = 2; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isLetterOrDigit(c) && lower.charAt(i - 1) == c - 1 && lower.charAt(i - 2) == c - 2) {
                return 445;
            }
        }
        for (String info : userInfo) {
            if (info != null && !info.isEmpty() && lower.contains(info.toLowerCase(Locale.ROOT))) {
                return 442;
            }
        }
        for (JsonElement word : registration.getAsJsonArray("sensitiveWords")) {
            if (lower.contains(word.getAsString())) {
                return 448;
            }
        }
        if (registration.getAsJsonArray("dictionaryWords").contains(new JsonPrimitive(lower.replaceAll("[^a-z]", "")))) {
            return 441;
        }
        return registration.getAsJsonArray("breachedPasswords").contains(new JsonPrimitive(password)) ? 443 : 0;
    }

    /** The issued reset token that is still within its link's lifetime. */
    private static JsonObject liveToken(JsonObject registration, String token) {
        long lifetime = registration.get("resetLinkMinutes").getAsLong() * 60_000;
        for (JsonElement element : registration.getAsJsonArray("resetTokens")) {
            JsonObject issued = element.getAsJsonObject();
            if (issued.get("token").getAsString().equals(token)
                    && System.currentTimeMillis() - issued.get("issuedAt").getAsLong() < lifetime) {
                return issued;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The app sends member ids Base64-encoded. */
    private static String decode(String base64) {
        return base64 == null ? null : new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
