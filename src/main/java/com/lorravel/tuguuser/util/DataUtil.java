package com.lorravel.tuguuser.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Helper functions for extracting JSON data into an object instance
 */

public class DataUtil {

    /**
     * Method to access GSON object for object serialization and de-serialization
     *
     * @return returns GSON object
     */
    public static Gson getGson() {
        // A new Gson with default settings is built on every call.
        return new GsonBuilder()
                .create();
    }

    /**
     * Method to extract data from JsonObject in API response
     *
     * @param object JsonObject instance of JSON Object
     * @param type   Class of java POJO
     * @param <T>    Custom java object from JSON string
     * @return Returns a JSON object that was converted into an object of type T
     */
    public static <T> T getData(JsonObject object, Class<T> type) {
        // Expects the payload under the "response" member as a JSON object. If the member is
        // missing or not an object, this throws.
        return getGson().fromJson(object.get("response").getAsJsonObject().toString(), type);
    }

    /**
     * Method to get Array content from JsonObject OR API Response
     *
     * @param object JsonObject instance of JSON Object
     * @param type   Class of java POJO
     * @param <T>    Custom java object from JSON string
     * @return Returns a list of T objects
     */
    public static <T> List<T> getDataList(JsonObject object, Class<T[]> type) {
        // Expects "response" to be a JSON array. The list is backed by the array and has a fixed
        // size, so add and remove throw.
        return Arrays.asList(getGson().fromJson(object.get("response").getAsJsonArray()
                .toString(), type));
    }

}
