/*
 * Reads a theme JSON object of hex colour strings into the int colour fields of ThemeAttributes.
 * Each known key is looked up and skipped when missing or JSON null; otherwise getIntValue turns
 * it into an opaque packed colour. Absent keys therefore keep the default values of
 * ThemeAttributes. The ten keys are handled one after another with the same pattern.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes;

import java.lang.reflect.Type;

public class ThemeAttributeDeserializer implements JsonDeserializer<ThemeAttributes> {

    /**
     * JSON keys read by deserialize, one per ThemeAttributes colour field.
     */
    private static final String HEADER_BG_COLOR = "headerBgColor";
    private static final String HIGHTLIGHT_TEXT_COLOR = "highlightTextColor";
    private static final String BUTTON_BG_COLOR = "buttonBgColor";
    private static final String HEADER_MENU_COLOR = "headerMenuColor";
    private static final String HEADER_MENU_HOVER_COLOR = "headerMenuHoverColor";
    private static final String LINK_COLOR = "linkColor";
    private static final String ACCENT_COLOR_ONE = "accentColorOne";
    private static final String ACCENT_COLOR_TWO = "accentColorTwo";
    private static final String ACCENT_COLOR_THREE = "accentColorThree";
    private static final String ACCENT_COLOR_FOUR = "accentColorFour";

    /**
     * Converts hex colour text to an ARGB int: null gives 0, a three-digit shorthand has each
     * digit doubled, and the alpha byte is forced to FF. For example f0a becomes ff00aa, then
     * 0xFF000000 | 0xFF00AA = 0xFFFF00AA.
     */
    private int getIntValue(String color) {
        if(color == null) {
            return 0;
        }

        // Expansion happens only for exactly three characters; a six-digit string is used as it
        // is.
        if (color.length() == 3) {
            StringBuilder colorBuilder = new StringBuilder();

            for (int i = 0; i < color.length(); i++) {
                colorBuilder.append(color.charAt(i));
                colorBuilder.append(color.charAt(i));
            }
            color = colorBuilder.toString();
        }

        // A leading # or any non-hex character makes parseInt throw NumberFormatException, which
        // propagates out of deserialize. Alpha is always forced opaque, overwriting any alpha
        // digits in text that does parse.
        return 0xFF000000 | Integer.parseInt(color, 16);
    }

    @Override
    public ThemeAttributes deserialize(JsonElement json, Type typeOfT,
                                       JsonDeserializationContext context) {
        // Assumes the theme JSON is an object; getAsJsonObject throws IllegalStateException
        // otherwise.
        JsonObject jObject = json.getAsJsonObject();

        ThemeAttributes themeAttributes = new ThemeAttributes();

        JsonElement jsonElement = jObject.get(HEADER_BG_COLOR);

        // An explicit JSON null is skipped like a missing key, leaving the field at its default
        // value.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.headerBgColor = getIntValue(color);
        }

        jsonElement = jObject.get(HIGHTLIGHT_TEXT_COLOR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.highlightTextColor = getIntValue(color);
        }

        jsonElement = jObject.get(BUTTON_BG_COLOR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.buttonBgColor = getIntValue(color);
        }

        jsonElement = jObject.get(HEADER_MENU_COLOR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.headerMenuColor = getIntValue(color);
        }

        jsonElement = jObject.get(HEADER_MENU_HOVER_COLOR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.headerMenuHoverColor = getIntValue(color);
        }

        jsonElement = jObject.get(LINK_COLOR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.linkColor = getIntValue(color);
        }

        jsonElement = jObject.get(ACCENT_COLOR_ONE);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.accentColorOne = getIntValue(color);
        }

        jsonElement = jObject.get(ACCENT_COLOR_TWO);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.accentColorTwo= getIntValue(color);
        }

        jsonElement = jObject.get(ACCENT_COLOR_THREE);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.accentColorThree = getIntValue(color);
        }

        // Last of the ten keys; adding a colour needs a new constant, a ThemeAttributes field and
        // another block like this one.
        jsonElement = jObject.get(ACCENT_COLOR_FOUR);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            String color = jsonElement.getAsString();
            themeAttributes.accentColorFour = getIntValue(color);
        }

        return themeAttributes;
    }
}
