/*
 * Fetches practice leaderboard data over HTTPS and turns it into LBEntry lists. A getURI overload
 * builds the query URL. The matching getLarryJson overload opens that URL, reads the whole body as
 * text through getLarryResponse and parses it with GsonProvider into a JsonElement.
 * parseDataToList then reads that element's entries array into LBEntry objects. DOMAIN is a
 * mutable static shared by every URL built here, so changing it redirects all later requests.
 */
package net.raldenix.perry.common.leaderboard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;

import net.raldenix.perry.common.practice.game.GameType;
import net.raldenix.perry.common.practice.mode.Mode;
import net.raldenix.perry.common.practice.stats.time.TimeInterval;
import net.raldenix.perry.common.practice.stats.type.Stat;
import net.raldenix.polar.common.util.gson.GsonProvider;

public class LarryDataLoader {

    public static String DOMAIN = "network.example";

    /**
     * Top-N query. Game type, interval and mode are lower-cased with Locale.ROOT so the URL does
     * not depend on the default locale. Interval and mode share one parameter, joined by a colon
     * as interval=<interval>:<mode>, and top becomes limit.
     */
    private static String getURI(GameType gameType, Stat stat, TimeInterval interval, Mode mode, int top) {
        return "https://larry." + DOMAIN + "/leaderboards/?type=practice:" + gameType.name().toLowerCase(Locale.ROOT) + "&stat="
                + stat.getId() + "&interval=" + interval.getName().toLowerCase(Locale.ROOT) + ":"
                + mode.toString().toLowerCase(Locale.ROOT) + "&limit=" + top;
    }

    /**
     * Placement query for a single id: the same type, stat and interval parameters on the place
     * path, with the name passed as id and fixed top=1&bottom=1.
     */
    private static String getURI(GameType gameType, Stat stat, TimeInterval interval, Mode mode, String name) {
        return "https://larry." + DOMAIN + "/leaderboards/place?type=practice:" + gameType.name().toLowerCase(Locale.ROOT)
                + "&stat=" + stat.getId() + "&interval=" + interval.getName().toLowerCase(Locale.ROOT) + ":"
                + mode.toString().toLowerCase(Locale.ROOT) + "&id=" + name + "&top=1&bottom=1";
    }

    /**
     * requireNonNull turns an empty response body into a NullPointerException before parsing;
     * connection and read failures propagate as IOException.
     */
    public static JsonElement getLarryJson(GameType gameType, Stat stat, TimeInterval interval, Mode mode, int top) throws IOException {
        return GsonProvider.readElement(Objects.requireNonNull(getLarryResponse(new URL(getURI(gameType, stat,
                interval, mode, top)))));
    }

    public static JsonElement getLarryJson(GameType gameType, Stat stat, TimeInterval interval, Mode mode, String user) throws IOException {
        return GsonProvider.readElement(Objects.requireNonNull(getLarryResponse(new URL(getURI(gameType, stat,
                interval, mode, user)))));
    }

    private static String getLarryResponse(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            // HttpURLConnection throws IOException here for error status codes, so only successful
            // responses reach the Scanner.
            InputStream in = urlConnection.getInputStream();
            Scanner scanner = new Scanner(in);
            // The \A delimiter matches only at the start of input, so one next() call returns the
            // entire stream as a single token.
            scanner.useDelimiter("\\A");
            if (scanner.hasNext()) {
                return scanner.next();
            } else {
                // An empty body yields null, which both getLarryJson overloads reject with
                // requireNonNull.
                return null;
            }
        } finally {
            // disconnect runs in finally so the connection is released whether reading returns or
            // throws.
            urlConnection.disconnect();
        }
    }

    /**
     * Expects an object with an entries array whose items carry value, id and place. A missing
     * field makes get return null and the chained call throw NullPointerException. Entries keep
     * the array's order, and positions come from place, not from the index.
     */
    public static List<LBEntry> parseDataToList(JsonElement element) {
        List<LBEntry> data = new ArrayList<>();
        JsonObject object = element.getAsJsonObject();
        for (JsonElement entryElement : object.get("entries").getAsJsonArray()) {
            JsonObject entry = entryElement.getAsJsonObject();
            int value = entry.get("value").getAsInt();
            String name = entry.get("id").getAsString();
            int place = entry.get("place").getAsInt();
            data.add(new LBEntry(place, name, value));
        }
        return data;
    }

}
