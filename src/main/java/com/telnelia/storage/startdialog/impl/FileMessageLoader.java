/*
 * Reads the news-message list from a JSON asset file and turns each entry into a NewsMessage.
 * getMessagesToShow wraps the work in a Single, so nothing is read until subscription. The file is
 * read into one string and parsed strictly into a tree. Its "messages" array is then walked, and
 * each entry's text resource name, id and condition name are resolved into a message. A parse,
 * lookup or IO failure ends the Single with an error.
 */
package com.telnelia.storage.startdialog.impl;

import android.content.res.Resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.telnelia.storage.startdialog.IMessageLoader;
import com.telnelia.storage.startdialog.NewsMessage;
import com.telnelia.storage.startdialog.NewsMessageFactory;
import com.telnelia.view.MTCAApplication;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

/**
 * Loads {@link NewsMessage messages} from json file in assets/whatsnew/messages.json
 */
public class FileMessageLoader implements IMessageLoader {
    /**
     * Path relative to the app's assets root, opened through the AssetManager.
     */
    private static final String WHATS_NEW_FILE_NAME = "whatsnew/messages.json";

    /**
     * Reads all lines from {@link BufferedReader buffered reader}
     * and returns them joined without line breaks
     */
    private String readFileToString(BufferedReader bufferedReader) throws IOException {
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            // Line terminators are discarded, so consecutive lines are joined directly.
            result.append(line);
        }
        return result.toString();
    }

    /**
     * Parses {@link JsonElement json tree}
     * and returns its "messages" array
     */
    private JsonArray getMessageListFromJson(String fileContent) {
        StringReader stringReader = new StringReader(fileContent);
        JsonElement jsonTree;
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            // Parses the first top-level value; the reader is kept so the next check can see
            // whether input remains.
            jsonTree = JsonParser.parseReader(jsonReader);
            // Unless the parsed tree is a JsonNull, any content after it throws JsonSyntaxException.
            if (!(jsonTree instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            // Parser failures are rethrown as Gson's unchecked exceptions, so callers see a
            // JSON-specific error rather than a checked IOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Throws if the root is not an object, if "messages" is absent (get returns null), or if
        // it is not an array.
        return jsonTree.getAsJsonObject().get("messages").getAsJsonArray();
    }

    /**
     * Returns the String resource identified by resourceName
     */
    private String getStringResourceById(String resourceName) {
        String packageName = MTCAApplication.getApplication().getPackageName();
        Resources resources = MTCAApplication.getApplication().getResources();
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier(resourceName, "string", packageName);
        return resources.getString(resourceId);
    }

    private NewsMessage getNewsMessageFromJsonElement(JsonElement jsonTreeItem) {
        // A missing "text", "id" or "condition" field makes get return null, and the chained
        // getter then throws.
        JsonObject newsMessageElement =
                jsonTreeItem.getAsJsonObject();
        // This field holds a string resource name, not the text itself; it is resolved when the
        // message is built.
        String messageTextResourceID = newsMessageElement
                .get("text")
                .getAsString();
        int messageID = newsMessageElement
                .get("id")
                .getAsInt();
        // Must exactly match a constant name of IMessageCondition.Condition, or building the
        // message throws.
        String messageConditionString = newsMessageElement
                .get("condition")
                .getAsString();
        return NewsMessageFactory.getMessage(messageID, getStringResourceById(messageTextResourceID), messageConditionString);
    }

    /**
     * Parses json tree and
     * returns a list of {@link NewsMessage}
     *
     * @param fileContent string content of json file
     */
    private List<NewsMessage> parseJsonMessages(String fileContent) {
        List<NewsMessage> result = new ArrayList<>();
        JsonArray jsonTreeItems = getMessageListFromJson(fileContent);
        // The JSON array order is kept; when nothing was shown before, the informer takes the last
        // entry's id as the newest.
        for (JsonElement jsonTreeItem : jsonTreeItems) {
            result.add(getNewsMessageFromJsonElement(jsonTreeItem));
        }
        return result;
    }

    @Override
    public Single<List<NewsMessage>> getMessagesToShow() {
        Callable<List<NewsMessage>> callable = () -> {
            String fileContent;
            // Runs inside the callable, so the asset is opened anew on each subscription, on the
            // subscriber's thread.
            InputStream fileInputStream = MTCAApplication.getApplication().getAssets().open(WHATS_NEW_FILE_NAME);
            // Decodes the file as UTF-8 explicitly instead of using the platform default.
            BufferedReader fileReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
            fileContent = readFileToString(fileReader);
            fileReader.close();
            return parseJsonMessages(fileContent);
        };
        // Exceptions from the callable, including the JSON and resource errors above, reach
        // subscribers through onError.
        return Single.fromCallable(callable);
    }
}
