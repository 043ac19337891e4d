// Stand-in for the MDLive API that the virtual-visit screens call: a second small HTTP server on
// 127.0.0.1, started with the member API by VirtualVisitRoutes. It answers from mdlive.json and the
// request, and takes only the JWT the member API issued (as "<jwt>" or "Bearer <jwt>").
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps all of mdlive.json in memory behind a loopback-only server, so unlike the live MDLive
 * service, every booking, saved card, pharmacy or history change is lost when restart() builds a
 * new instance, and the seeded appointment times are rebuilt around the current date each time it
 * starts.
 */
public class MdLiveApi {
    /** Providers' hours and visit times are in this zone. */
    public static final ZoneId ZONE = ZoneId.of("America/New_York");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /** The app sends dates both as 2025-06-08 and as 2025-6-8. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static MdLiveApi running;
    /** The same port each time, as the app keeps its first MDLive base URL; any free one if it is taken. */
    private static int port = 8090;

    /** mdlive.json, kept in memory: what a call changes, later calls see. */
    public final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private int nextId = 90001;

    /** Stops the stand-in started for the previous member API, if any, and starts a fresh one. */
    static synchronized MdLiveApi restart() throws IOException {
        stopRunning();
        running = new MdLiveApi();
        port = running.server.getAddress().getPort();
        return running;
    }

    /** The stand-in started with the current member API. */
    public static synchronized MdLiveApi running() {
        return running;
    }

    static synchronized void stopRunning() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private MdLiveApi() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(MemberApi.resource("mdlive.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> patient : data.getAsJsonObject("patients").entrySet()) {
            for (JsonElement visit : patient.getValue().getAsJsonObject().getAsJsonArray("appointments")) {
                JsonObject appointment = visit.getAsJsonObject();
                String[] time = appointment.get("time").getAsString().split(":");
                // Each seeded visit's start is built from a day offset and a clock time counted
                // from today in ZONE, so the same data always gives visits near the current date
                // rather than at fixed stored times.
                appointment.addProperty("start", LocalDate.now(ZONE).plusDays(appointment.get("day").getAsLong())
                        .atTime(Integer.parseInt(time[0]), Integer.parseInt(time[1])).atZone(ZONE).toEpochSecond());
            }
        }
        routes();
        server = bind();
        server.createContext("/", this::serve);
        server.start();
    }

    private static HttpServer bind() throws IOException {
        try {
            return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** The MDLive patient of the member or dependent with this mId, or null. */
    JsonObject patientOf(String mId) {
        return data.getAsJsonObject("patients").getAsJsonObject(mId);
    }

    /** A token for the patient, signed with the key the member API and MDLive share. */
    String jwt(JsonObject patient) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", patient.get("id").getAsString());
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 60 * data.getAsJsonObject("sso").get("tokenMinutes").getAsLong());
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + base64(claims.toString());
        return unsigned + "." + sign(unsigned);
    }

    private JsonObject patientWithToken(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length != 3 || !parts[2].equals(sign(parts[0] + "." + parts[1]))) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        for (Map.Entry<String, JsonElement> patient : data.getAsJsonObject("patients").entrySet()) {
            if (patient.getValue().getAsJsonObject().get("id").getAsString().equals(claims.get("sub").getAsString())) {
                return patient.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getAsJsonObject("sso").get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void routes() {
        // the web page of the SSO link (the token comes in the query)
        on("GET", "sso", (request, patient) -> new MemberApi.Reply(200, ("<html><body><h1>Virtual visits</h1><p>Signed in as "
                + patient.get("full_name").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));

        on("GET", "api/v2/patients/(?<patient>\\d+)", (request, patient) -> MemberApi.Reply.json(profile(patient)));

        on("PATCH", "api/v2/patients/(?<patient>\\d+)", (request, patient) -> {
            patient.add("pharmacy_id", request.json().getAsJsonObject("patient").get("pharmacy_id"));
            return MemberApi.Reply.json(profile(patient));
        });

        on("GET", "api/v1/clinical_concepts", (request, patient) -> {
            String term = request.query.getOrDefault("search[term]", "").toLowerCase();
            JsonArray concepts = new JsonArray();
            for (JsonElement concept : data.getAsJsonArray("clinical_concepts")) {
                if (concept.getAsJsonObject().get("title").getAsString().toLowerCase().contains(term)
                        && concepts.size() < Integer.parseInt(request.query.getOrDefault("search[limit]", "10"))) {
                    concepts.add(concept);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("clinical_concepts", concepts);
            return MemberApi.Reply.json(answer);
        });

        on("POST", "api/v2/patients/(?<patient>\\d+)/providers/search", this::searchProviders);
        on("POST", "api/v1/patients/(?<patient>\\d+)/providers/search", this::searchProviders);

        on("GET", "api/v2/providers/(\\d+)/profile", (request, patient) -> {
            JsonObject provider = provider(Integer.parseInt(request.group(1)));
            if (provider == null) {
                return MemberApi.Reply.status(404);
            }
            String date = request.query.getOrDefault("specific_date", "");
            LocalDate day = date.isEmpty() ? nextAvailableDay(provider) : day(date);
            JsonArray hours = new JsonArray();
            for (ZonedDateTime slot : openSlots(provider, day)) {
                JsonObject hour = new JsonObject();
                hour.addProperty("timeslot", STAMP.format(slot));
                hour.add("availability_type", provider.get("methods"));
                hours.add(hour);
            }
            JsonObject details = new JsonObject();
            for (String key : new String[]{"fullname", "gender", "specialty", "phone", "languages", "licences"}) {
                details.add(key, provider.get(key));
            }
            JsonObject availability = new JsonObject();
            availability.add("available_hours", hours);
            JsonObject answer = new JsonObject();
            answer.add("provider_details", details);
            answer.add("availability_details", availability);
            return MemberApi.Reply.json(answer);
        });

        history("api/v1/patients/(?<patient>\\d+)/medical_conditions", "medical_conditions", null);
        history("api/v1/patients/(?<patient>\\d+)/allergies", "allergies", null);
        history("api/v2/patients/(?<patient>\\d+)/allergies", "allergies", "allergy");
        history("api/v1/patients/(?<patient>\\d+)/medications", "medications", null);
        history("api/v2/patients/(?<patient>\\d+)/medications", "medications", "medication");
        history("api/v2/patients/(?<patient>\\d+)/surgeries", "surgeries", "surgery");
        names("api/v1/allergies/search", "allergies", "allergy_names");
        names("api/v2/medications/search", "medications", "medication_names");
        on("GET", "api/v2/surgery_names", (request, patient) -> {
            JsonArray names = new JsonArray();
            for (JsonElement name : data.getAsJsonArray("surgery_names")) {
                JsonObject item = new JsonObject();
                item.add("name", name);
                names.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("surgery_names", names);
            return MemberApi.Reply.json(answer);
        });

        on("POST", "api/v2/patients/(?<patient>\\d+)/health_history", (request, patient) -> {
            patient.add("health_history", request.json().get("health_history"));
            return MemberApi.Reply.json(new JsonObject());
        });

        on("GET", "api/v1/patients/(?<patient>\\d+)/behavioral_histories", (request, patient) -> {
            JsonObject answer = new JsonObject();
            answer.add("behavioral_history", patient.has("behavioral_history")
                    ? patient.get("behavioral_history") : data.get("behavioral_history").deepCopy());
            return MemberApi.Reply.json(answer);
        });

        on("POST", "api/v1/patients/(?<patient>\\d+)/behavioral_histories", (request, patient) -> {
            patient.add("behavioral_history", request.json().get("behavioral_history"));
            return MemberApi.Reply.json(request.json());
        });

        on("GET", "api/v2/payments/costs/check", (request, patient) -> {
            JsonElement cost = patient.getAsJsonObject("visit_cost").get(request.query.getOrDefault("provider_type_id", ""));
            return cost == null ? error("Invalid provider type") : MemberApi.Reply.json(cost);
        });

        on("GET", "api/v1/patients/(?<patient>\\d+)/credit_card", (request, patient) -> {
            JsonObject answer = new JsonObject();
            answer.add("credit_card", patient.has("credit_card") ? patient.get("credit_card") : JsonNull.INSTANCE);
            return MemberApi.Reply.json(answer);
        });

        on("POST", "api/v2/patients/(?<patient>\\d+)/credit_card", (request, patient) -> {
            JsonObject card = request.json().getAsJsonObject("credit_card");
            JsonObject number = card.getAsJsonObject("card_data");
            // Only the Luhn sum and the expiry month are checked, and only the last four digits
            // and the expiry are kept; nothing is sent to a card network, so a number that passes
            // here may still be refused by a real issuer.
            String digits = number.get("card_number").getAsString().replaceAll("[ -]", "");
            if (!luhn(digits)) {
                return error("Invalid Card Number");
            }
            LocalDate expiry = LocalDate.of(number.get("expiration_year").getAsInt(), number.get("expiration_month").getAsInt(), 1);
            if (expiry.plusMonths(1).isBefore(LocalDate.now(ZONE))) {
                return error("Card has expired");
            }
            JsonObject cardData = new JsonObject();
            cardData.addProperty("last_four", digits.substring(digits.length() - 4));
            cardData.add("expiration_month", number.get("expiration_month"));
            cardData.add("expiration_year", number.get("expiration_year"));
            JsonObject saved = new JsonObject();
            saved.add("billing_data", card.get("billing_data"));
            saved.add("card_data", cardData);
            patient.add("credit_card", saved);
            JsonObject answer = new JsonObject();
            answer.add("credit_card", saved);
            return MemberApi.Reply.json(201, answer);
        });

        on("PUT", "api/v1/patients/(?<patient>\\d+)/evr_primary_care_physician_questions", (request, patient) -> {
            patient.add("pcp_answers", request.json().get("pcp_questions"));
            JsonObject answer = new JsonObject();
            answer.add("pcp_questions", data.get("pcp_questions"));
            return MemberApi.Reply.json(answer);
        });

        on("GET", "api/v1/support/alternate_visit_options", (request, patient) -> {
            JsonObject answer = new JsonObject();
            answer.add("alternate_visit_options", data.get("alternate_visit_options"));
            return MemberApi.Reply.json(answer);
        });

        on("GET", "api/v1/patients/(?<patient>\\d+)/evr_primary_care_physician", (request, patient) -> pcp(patient));
        on("POST", "api/v1/patients/(?<patient>\\d+)/evr_primary_care_physician", this::savePcp);
        on("PUT", "api/v1/patients/(?<patient>\\d+)/evr_primary_care_physician/\\d+", this::savePcp);
        on("DELETE", "api/v1/patients/(?<patient>\\d+)/evr_primary_care_physician/\\d+", (request, patient) -> {
            patient.remove("pcp");
            return MemberApi.Reply.status(204);
        });

        on("POST", "api/v1/patients/(?<patient>\\d+)/pharmacies/search", (request, patient) -> {
            String zip = request.json().get("zipcode").getAsString();
            JsonArray found = new JsonArray();
            for (JsonElement pharmacy : data.getAsJsonArray("pharmacies")) {
                // the same three-digit zip area counts as near
                if (zip.length() >= 3 && pharmacy.getAsJsonObject().get("zipcode").getAsString().startsWith(zip.substring(0, 3))) {
                    found.add(pharmacy);
                }
            }
            return MemberApi.Reply.json(found);
        });

        on("POST", "api/v2/patients/(?<patient>\\d+)/documents", (request, patient) -> {
            if (!patient.has("documents")) {
                patient.add("documents", new JsonArray());
            }
            JsonObject doc = request.json().getAsJsonObject("doc");
            doc.addProperty("id", nextId++);
            patient.getAsJsonArray("documents").add(doc);
            JsonObject id = new JsonObject();
            id.add("id", doc.get("id"));
            JsonObject answer = new JsonObject();
            answer.add("doc", id);
            return MemberApi.Reply.json(201, answer);
        });

        on("POST", "api/v2/patients/(?<patient>\\d+)/appointments", this::book);

        on("GET", "api/v2/patients/(?<patient>\\d+)/appointments/upcoming", (request, patient) -> {
            long now = System.currentTimeMillis() / 1000;
            long prior = 60 * data.getAsJsonObject("sso").getAsJsonObject("timings").get("prior").getAsLong();
            JsonArray appointments = new JsonArray();
            for (JsonElement element : patient.getAsJsonArray("appointments")) {
                JsonObject visit = element.getAsJsonObject();
                if (!upcoming(visit)) {
                    continue;
                }
                // the patient is in the waiting room from the first call once the visit may start;
                // the provider joins a set time later
                if (!visit.has("waitingSince") && now >= visit.get("start").getAsLong() - prior) {
                    visit.addProperty("waitingSince", now);
                }
                JsonObject provider = provider(visit.get("providerId").getAsInt());
                JsonObject who = new JsonObject();
                who.add("id", provider.get("id"));
                who.add("full_name", provider.get("fullname"));
                who.addProperty("provider_type", data.getAsJsonObject("provider_types").get(provider.get("type").getAsString()).getAsString());
                JsonObject item = new JsonObject();
                item.add("id", visit.get("id"));
                item.add("provider", who);
                item.addProperty("start_date", STAMP.format(start(visit)));
                item.add("appointment_by", visit.get("method"));
                item.addProperty("in_progress", false);
                item.add("customer_call_in_number", visit.get("callInNumber"));
                item.add("chief_complaint", visit.get("chief_complaint"));
                item.addProperty("on_waiting_room", visit.has("waitingSince"));
                item.addProperty("provider_ready", visit.has("waitingSince")
                        && now - visit.get("waitingSince").getAsLong() >= data.get("providerJoinsAfterSeconds").getAsLong());
                appointments.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("appointments", appointments);
            return MemberApi.Reply.json(answer);
        });

        on("PUT", "api/v1/patients/(?<patient>\\d+)/appointments/(\\d+)/cancel", (request, patient) -> {
            for (JsonElement visit : patient.getAsJsonArray("appointments")) {
                if (visit.getAsJsonObject().get("id").getAsString().equals(request.group(2)) && upcoming(visit.getAsJsonObject())) {
                    visit.getAsJsonObject().addProperty("cancelled", true);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("message", "Appointment cancelled");
                    return MemberApi.Reply.json(answer);
                }
            }
            return MemberApi.Reply.status(404);
        });
    }

    private MemberApi.Reply book(MemberApi.Request request, JsonObject patient) {
        JsonObject wanted = request.json().getAsJsonObject("appointment");
        if (!wanted.has("consent_user_initials")
                || !wanted.get("consent_user_initials").getAsString().equalsIgnoreCase(patient.get("consent_user_initials").getAsString())) {
            return error("Consent initials do not match");
        }
        JsonObject provider = provider(wanted.get("provider_id").getAsInt());
        if (provider == null || !wanted.has("start_time")) {
            return error("Please choose a provider and a time");
        }
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochSecond(wanted.get("start_time").getAsLong()), ZONE);
        // a slot can still be taken in the first minutes after it starts
        if (!openSlots(provider, start.toLocalDate(), ZonedDateTime.now(ZONE).minusMinutes(5)).contains(start)) {
            return error("This time is no longer available");
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("id", nextId++);
        visit.add("providerId", provider.get("id"));
        visit.addProperty("start", start.toEpochSecond());
        visit.add("method", wanted.has("appointment_method") ? wanted.get("appointment_method") : provider.getAsJsonArray("methods").get(0));
        visit.add("chief_complaint", wanted.get("chief_complaint"));
        visit.add("callInNumber", wanted.get("customer_call_in_number"));
        patient.getAsJsonArray("appointments").add(visit);
        JsonObject appointment = new JsonObject();
        appointment.add("id", visit.get("id"));
        appointment.add("physicianId", provider.get("id"));
        appointment.addProperty("start_time", STAMP.format(start));
        appointment.add("chief_complaint", visit.get("chief_complaint"));
        appointment.add("concept_id", wanted.get("concept_id"));
        appointment.add("customer_call_in_number", visit.get("callInNumber"));
        appointment.add("cust_appointment_type", visit.get("method"));
        JsonObject answer = new JsonObject();
        answer.add("appointment", appointment);
        return MemberApi.Reply.json(201, answer);
    }

    private MemberApi.Reply searchProviders(MemberApi.Request request, JsonObject patient) {
        JsonObject search = request.json().getAsJsonObject("search");
        String date = text(search, "specific_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (provider.get("type").getAsString().equals(text(search, "provider_type_id"))
                    && (text(search, "gender").isEmpty() || text(search, "gender").equalsIgnoreCase(provider.get("gender").getAsString()))
                    && (text(search, "state_abbrev").isEmpty() || provider.get("licences").toString().contains("\"" + text(search, "state_abbrev") + "\""))
                    && available(provider, date)) {
                found.add(provider);
            }
        }
        int perPage = Integer.parseInt(request.query.getOrDefault("per_page", String.valueOf(Math.max(found.size(), 1))));
        int from = (Integer.parseInt(request.query.getOrDefault("page", "1")) - 1) * perPage;
        JsonArray providers = new JsonArray();
        for (JsonObject provider : found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "fullname", "gender", "specialty"}) {
                item.add(key, provider.get(key));
            }
            providers.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("video_waiting_room_open", true);
        answer.add("providers", providers);
        return MemberApi.Reply.json(answer);
    }

    private MemberApi.Reply pcp(JsonObject patient) {
        JsonObject answer = new JsonObject();
        answer.add("pcp", patient.has("pcp") ? patient.get("pcp") : JsonNull.INSTANCE);
        return MemberApi.Reply.json(answer);
    }

    private MemberApi.Reply savePcp(MemberApi.Request request, JsonObject patient) {
        JsonObject pcp = request.json().getAsJsonObject("pcp");
        pcp.add("id", patient.has("pcp") ? patient.getAsJsonObject("pcp").get("id") : new JsonPrimitive(nextId++));
        pcp.addProperty("full_name", pcp.get("first_name").getAsString() + " " + pcp.get("last_name").getAsString());
        patient.add("pcp", pcp);
        return pcp(patient);
    }

    /** A list of the patient's history: GET answers it, POST adds the item (under itemKey, if given). */
    private void history(String path, String listKey, String itemKey) {
        on("GET", path, (request, patient) -> {
            JsonObject answer = new JsonObject();
            answer.add(listKey, patient.get(listKey));
            return MemberApi.Reply.json(answer);
        });
        on("POST", path, (request, patient) -> {
            JsonElement item = itemKey == null ? request.json() : request.json().get(itemKey);
            if (patient.getAsJsonArray(listKey).contains(item)) {
                return error("Already added");
            }
            patient.getAsJsonArray(listKey).add(item);
            return MemberApi.Reply.json(201, request.json());
        });
    }

    /** A search of names from the data by the term of {"search":{"term","limit"}}. */
    private void names(String path, String listKey, String dataKey) {
        on("POST", path, (request, patient) -> {
            JsonObject search = request.json().getAsJsonObject("search");
            JsonArray found = new JsonArray();
            for (JsonElement name : data.getAsJsonArray(dataKey)) {
                if (name.getAsString().toLowerCase().contains(text(search, "term").toLowerCase())
                        && found.size() < search.get("limit").getAsInt()) {
                    JsonObject item = new JsonObject();
                    item.add("name", name);
                    found.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add(listKey, found);
            return MemberApi.Reply.json(answer);
        });
    }

    private JsonObject profile(JsonObject patient) {
        JsonArray types = new JsonArray();
        for (JsonElement id : patient.getAsJsonArray("provider_types")) {
            JsonArray type = new JsonArray();
            type.add(id);
            type.add(data.getAsJsonObject("provider_types").get(id.getAsString()));
            types.add(type);
        }
        JsonArray upcoming = new JsonArray();
        JsonArray completed = new JsonArray();
        for (JsonElement element : patient.getAsJsonArray("appointments")) {
            JsonObject visit = element.getAsJsonObject();
            JsonObject provider = provider(visit.get("providerId").getAsInt());
            JsonObject physician = new JsonObject();
            physician.add("specialty", provider.get("specialty"));
            JsonObject item = new JsonObject();
            item.add("id", visit.get("id"));
            item.addProperty("start_time", STAMP.format(start(visit)));
            item.add("consultation", visit.get("method"));
            item.add("physician_id", provider.get("id"));
            item.add("physician_name", provider.get("fullname"));
            item.add("physician", physician);
            item.add("customer_call_in_number", visit.get("callInNumber"));
            if (upcoming(visit)) {
                upcoming.add(item);
            } else if (!visit.has("cancelled")) {
                completed.add(item);
            }
        }
        JsonObject profile = new JsonObject();
        profile.add("full_name", patient.get("full_name"));
        profile.addProperty("age", String.valueOf(Period.between(LocalDate.parse(patient.get("birth_date").getAsString()), LocalDate.now(ZONE)).getYears()));
        profile.add("gender", patient.get("gender"));
        profile.add("provider_types", types);
        profile.add("pharmacy", JsonNull.INSTANCE);
        for (JsonElement pharmacy : data.getAsJsonArray("pharmacies")) {
            if (pharmacy.getAsJsonObject().get("id").equals(patient.get("pharmacy_id"))) {
                profile.add("pharmacy", pharmacy);
            }
        }
        profile.add("affiliation", data.get("affiliation"));
        profile.add("upcoming_appointments", upcoming);
        profile.add("completed_appointments", completed);
        JsonObject answer = new JsonObject();
        answer.add("patient_profile", profile);
        return answer;
    }

    private JsonObject provider(int id) {
        for (JsonElement provider : data.getAsJsonArray("providers")) {
            if (provider.getAsJsonObject().get("id").getAsInt() == id) {
                return provider.getAsJsonObject();
            }
        }
        return null;
    }

    /** The provider's free slots of the day that are still ahead. */
    private List<ZonedDateTime> openSlots(JsonObject provider, LocalDate day) {
        return openSlots(provider, day, ZonedDateTime.now(ZONE));
    }

    private List<ZonedDateTime> openSlots(JsonObject provider, LocalDate day, ZonedDateTime after) {
        List<ZonedDateTime> slots = new ArrayList<>();
        if (day == null || !provider.get("days").toString().contains(day.getDayOfWeek().name().substring(0, 3))) {
            return slots;
        }
        JsonArray hours = provider.getAsJsonArray("hours");
        for (long minute = minutes(hours.get(0).getAsString()); minute < minutes(hours.get(1).getAsString());
             minute += provider.get("slotMinutes").getAsInt()) {
            ZonedDateTime slot = day.atStartOfDay(ZONE).plusMinutes(minute);
            if (slot.isAfter(after) && !booked(provider, slot)) {
                slots.add(slot);
            }
        }
        return slots;
    }

    /** "Next available" comes as today's date: then any open slot from now on counts. */
    private boolean available(JsonObject provider, String date) {
        return date.isEmpty() || day(date).equals(LocalDate.now(ZONE))
                ? nextAvailableDay(provider) != null : !openSlots(provider, day(date)).isEmpty();
    }

    /** The day the app asks for; its "today" may be behind the providers' zone, which then counts as today. */
    private static LocalDate day(String date) {
        LocalDate day = LocalDate.parse(date, DAY);
        return day.isBefore(LocalDate.now(ZONE)) ? LocalDate.now(ZONE) : day;
    }

    private LocalDate nextAvailableDay(JsonObject provider) {
        for (LocalDate day = LocalDate.now(ZONE); day.isBefore(LocalDate.now(ZONE).plusDays(14)); day = day.plusDays(1)) {
            if (!openSlots(provider, day).isEmpty()) {
                return day;
            }
        }
        return null;
    }

    private boolean booked(JsonObject provider, ZonedDateTime slot) {
        for (Map.Entry<String, JsonElement> patient : data.getAsJsonObject("patients").entrySet()) {
            for (JsonElement visit : patient.getValue().getAsJsonObject().getAsJsonArray("appointments")) {
                JsonObject appointment = visit.getAsJsonObject();
                if (appointment.get("providerId").equals(provider.get("id")) && !appointment.has("cancelled")
                        && appointment.get("start").getAsLong() == slot.toEpochSecond()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Not cancelled and not over yet (a visit lasts one slot of its provider). */
    private boolean upcoming(JsonObject visit) {
        long end = visit.get("start").getAsLong() + 60 * provider(visit.get("providerId").getAsInt()).get("slotMinutes").getAsLong();
        return !visit.has("cancelled") && end > System.currentTimeMillis() / 1000;
    }

    private static ZonedDateTime start(JsonObject visit) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(visit.get("start").getAsLong()), ZONE);
    }

    private static long minutes(String time) {
        String[] parts = time.split(":");
        return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The app shows the first of "errors" of a 422 answer. */
    private static MemberApi.Reply error(String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return MemberApi.Reply.json(422, answer);
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        MemberApi.Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = MemberApi.Reply.status(500);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private synchronized MemberApi.Reply answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            MemberApi.Request request = new MemberApi.Request(exchange, matcher);
            JsonObject patient = patientWithToken("sso".equals(path) ? request.query.get("token")
                    : exchange.getRequestHeaders().getFirst("Authorization"));
            // a token opens only its own patient's records
            if (patient == null || (route.path.pattern().contains("(?<patient>")
                    && !matcher.group("patient").equals(patient.get("id").getAsString()))) {
                return MemberApi.Reply.status(401);
            }
            return route.handler.handle(request, patient);
        }
        return MemberApi.Reply.status(404);
    }

    interface Handler {
        MemberApi.Reply handle(MemberApi.Request request, JsonObject patient) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }
}
