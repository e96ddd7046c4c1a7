/*
 * Holds three fixed integers, difference, gain and loss, loaded from a JSON object, a
 * configuration section or direct arguments. serialize writes the same three keys the JSON
 * constructor reads, so its output can be passed back into that constructor.
 */
package net.raldenix.perry.common.practice.ranked;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.raldenix.polar.common.configuration.ConfigurationSection;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

public class EloRating implements GsonSerializable {

    private final int difference;
    private final int gain, loss;

    public EloRating(final JsonElement element) {
        final JsonObject json = element.getAsJsonObject();

        // All three keys are required here: Gson's get returns null for an absent key, so getAsInt
        // would throw a NullPointerException.
        difference = json.get("difference").getAsInt();
        gain = json.get("gain").getAsInt();
        loss = json.get("loss").getAsInt();
    }

    public EloRating(final ConfigurationSection section) {
        difference = section.getInt("difference");
        gain = section.getInt("gain");
        loss = section.getInt("loss");
    }

    @Override
    public @NotNull JsonElement serialize() {
        // Key names must stay in step with the JSON constructor above.
        return JsonBuilder.object()
                .add("difference", difference)
                .add("gain", gain)
                .add("loss", loss)
                .build();
    }

    public int getDifference() {
        return difference;
    }

    public int getGain() {
        return gain;
    }

    public int getLoss() {
        return loss;
    }

    public EloRating(final int difference, final int gain, final int loss) {
        this.difference = difference;
        this.gain = gain;
        this.loss = loss;
    }
}
