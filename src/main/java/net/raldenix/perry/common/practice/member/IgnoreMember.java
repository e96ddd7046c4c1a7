package net.raldenix.perry.common.practice.member;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.raldenix.polar.common.util.gson.GsonProvider;
import net.raldenix.polar.common.util.gson.JsonBuilder;

/**
 * Names keep the casing they were added with, but every lookup here ignores case.
 */
public interface IgnoreMember {

    /**
     * Get the set of names on the user's ignore list
     *
     * @return {@link IgnoreMember}'s ignore list
     */
    Set<String> getIgnoreList();

    /**
     * Replace the {@link IgnoreMember}'s {@link Set} of ignored names
     *
     * @param ignoreList Updated {@link Set} of ignored names
     */
    void setIgnoreList(Set<String> ignoreList);

    /**
     * Start ignoring a name, adding it to the ignore list unless it is already present (case-insensitive)
     *
     * @param name Name being ignored
     */
    default void startIgnoring(String name) {
        // "Bob" is not added while "bob" is present; the first casing stays.
        for(String ignored : getIgnoreList()) {
            if(name.equalsIgnoreCase(ignored)) {
                return;
            }
        }
        // getIgnoreList must return a mutable set.
        getIgnoreList().add(name);
    }

    /**
     * Stop ignoring a name, removing it from the ignore list (case-insensitive)
     *
     * @param name Name being removed from the ignore list
     */
    default void stopIgnoring(String name) {
        Iterator<String> iterator = getIgnoreList().iterator();
        while(iterator.hasNext()) {
            String ignored = iterator.next();
            if(name.equalsIgnoreCase(ignored)) {
                // Only the first match is removed. Case variants loaded through setIgnoreList can
                // remain afterwards.
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Check if user ({@link IgnoreMember}) is ignoring a specific name
     *
     * @param name Name being checked for an ignore
     * @return Whether {@link IgnoreMember}'s ignore Set contains the name (case-insensitive)
     */
    default boolean isIgnoring(String name) {
        for(String ignore : getIgnoreList()) {
            if(ignore.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    default JsonElement getIgnoreJson() {
        // Entries are written in the set's iteration order.
        return JsonBuilder.array().addAll(getIgnoreList().stream().map(JsonPrimitive::new))
                .build();
    }

    default void setIgnoreList(JsonElement element) {
        // Anything but an array leaves the current list untouched. Duplicates only collapse when
        // their casing is identical.
        if(element instanceof JsonArray) {
            Set<String> ignore = new HashSet<>();
            for(JsonElement e : element.getAsJsonArray()) {
                ignore.add(e.getAsString());
            }
            setIgnoreList(ignore);
        }

    }

    default void setIgnoreList(String json) {
        // A null or empty string leaves the list unchanged, while unparseable JSON clears it.
        if(json == null || json.isEmpty()) {
            return;
        }
        try {
            setIgnoreList(GsonProvider.readElement(json));
        } catch(Exception e) {
            setIgnoreList(new HashSet<>());
        }
    }
}
