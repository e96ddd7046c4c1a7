// Stand-in for the Polar framework's potion effect (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.core.menu.potion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.raldenix.polar.common.util.gson.GsonSerializable;
import net.raldenix.polar.common.util.gson.JsonBuilder;

import org.jetbrains.annotations.NotNull;

@Getter
@AllArgsConstructor
public class PolarPotionEffect implements GsonSerializable {

    private final String type;
    private final int duration;
    private final int amplifier;

    public static PolarPotionEffect deserialize(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        return new PolarPotionEffect(object.get("type").getAsString(), object.get("duration").getAsInt(),
                object.get("amplifier").getAsInt());
    }

    @Override
    public @NotNull JsonElement serialize() {
        return JsonBuilder.object()
                .add("type", type)
                .add("duration", duration)
                .add("amplifier", amplifier)
                .build();
    }
}
