/*
 * Content provider that answers place lookups by calling an autocomplete web service and a place
 * details web service, parsing their JSON replies and returning the results as MatrixCursor rows.
 * query picks one of three URI forms. "search" turns each autocomplete prediction into coordinates
 * with a second details request. The search-suggest path returns one suggestion row per
 * prediction, carrying the prediction's reference. "details" looks up a single reference. The API
 * key is read from resources on every query, the language set through setLanguage is applied only
 * to autocomplete URLs, and insert, update and delete change nothing.
 */
package ua.com.telnelia.google_map.google_apis.places;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.google_apis.http.RequestHelper;
import ua.com.telnelia.google_map.google_apis.http.UrlBuilder;
import ua.com.telnelia.google_map.google_apis.places.parser.AutocompleteParser;
import ua.com.telnelia.google_map.google_apis.places.parser.DetailsParser;

public class PlaceProvider extends ContentProvider {

    public static final String TAG = PlaceProvider.class.getName();

    public static final String AUTHORITY = "ua.com.telnelia.google_map.google_apis.places.PlaceProvider";

    public static final Uri SEARCH_URI = Uri.parse("content://" + AUTHORITY + "/search");

    public static final Uri DETAILS_URI = Uri.parse("content://" + AUTHORITY + "/details");

    /**
     * The MATCH_ codes are compile-time constants, so declaring them below this initializer is
     * harmless; any URI that matches none of the three paths falls through the switch in query and
     * yields a null cursor.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHORITY, "search", MATCH_SEARCH);
        // The search framework sends suggestion requests to this path, with the typed text in the
        // selection arguments that query passes to autocomplete.
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, MATCH_SEARCH_SUGGEST);
        matcher.addURI(AUTHORITY, "details", MATCH_DETAILS);
        return matcher;
    }

    private static final int MATCH_SEARCH = 1;
    private static final int MATCH_SEARCH_SUGGEST = 2;
    private static final int MATCH_DETAILS = 3;

    private String apiKey;
    /**
     * Empty until setLanguage is called, and it is passed unchanged into every autocomplete URL.
     */
    private String language = "";

    public final void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int delete(Uri uri, String arg1, String[] arg2) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * arg3 is the selection arguments, and every matched case reads arg3[0] as its input, so
     * callers must pass at least one element or the lookup fails with an exception.
     */
    @Override
    public Cursor query(Uri uri, String[] arg1, String arg2, String[] arg3, String arg4) {
        MatrixCursor cursor = null;
        // Refreshed before each lookup because autocomplete and placeDetails read the field rather
        // than taking the key as a parameter.
        apiKey = getContext().getString(MapStrings.places_api_key);
        switch (URI_MATCHER.match(uri)) {
            case MATCH_SEARCH: {
                cursor = new MatrixCursor(new String[]{"description", "lat", "lng"});
                AutocompleteParser autocompleteParser;
                autocompleteParser = new AutocompleteParser();
                // One autocomplete request is followed by one details request per prediction; for
                // example, 3 predictions with one detail each cost 4 HTTP calls and produce 3
                // rows.
                String jsonAutocomplete = autocomplete(arg3);
                try {
                    JSONObject jObject = new JSONObject(jsonAutocomplete);
                    List<HashMap<String, String>> places = AutocompleteParser.parse(jObject);
                    for (HashMap<String, String> place : places) {
                        DetailsParser detailsParser;
                        detailsParser = new DetailsParser();
                        // The prediction's "reference" value keys the details call, and the
                        // prediction's description is repeated on every detail row it yields.
                        String jsonDescription = placeDetails(place.get("reference"));
                        JSONObject jObjectDector = new JSONObject(jsonDescription);
                        List<HashMap<String, String>> details = DetailsParser.parse(jObjectDector);
                        for (HashMap<String, String> detail : details) {
                            cursor.addRow(new String[] { place.get("description"),
                                    detail.get("lat"), detail.get("lng") });
                        }
                    }
                } catch (JSONException e) {
                    // A parse error ends the loop early, but rows added before it stay in the
                    // returned cursor; an empty reply from a failed autocomplete call also lands
                    // here, leaving the cursor empty.
                    Log.e(TAG, " json parsing exception " + e.toString());
                }
                break;
            }
            case MATCH_SEARCH_SUGGEST: {
                // Suggestion rows carry the place reference as intent extra data, so choosing a
                // suggestion hands that reference to whatever handles the search intent.
                cursor = new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA});
                AutocompleteParser place;
                place = new AutocompleteParser();
                String jsonAutocomplete = autocomplete(arg3);
                try {
                    JSONObject jObject = new JSONObject(jsonAutocomplete);
                    List<HashMap<String, String>> places = AutocompleteParser.parse(jObject);
                    for (int index = 0; index < places.size(); index++) {
                        HashMap<String, String> result = places.get(index);
                        // The row id is the prediction's position as text, so the first prediction
                        // gets "0", the second "1".
                        cursor.addRow(new String[]{Integer.toString(index), result.get("description"),
                                result.get("reference"),});
                    }
                } catch (JSONException e) {
                    Log.e(TAG, " json parsing exception " + e.toString());
                }
                break;
            }
            case MATCH_DETAILS: {
                // The columns match the search case, but here the first column is filled from the
                // detail's "name" rather than a prediction description.
                cursor = new MatrixCursor(new String[]{ "description", "lat", "lng" });
                List<HashMap<String, String>> details = null;
                DetailsParser detailsParserDetect = new DetailsParser();
                String jsonDescription = placeDetails(arg3[0]);
                try {
                    JSONObject jObject = new JSONObject(jsonDescription);
                    details = DetailsParser.parse(jObject);
                } catch (JSONException e) {
                    Log.e(TAG, " json parsing exception " + e.toString());
                }
                // details stays null when the reply cannot be parsed, and the caller then receives
                // an empty cursor with the three columns.
                if (details != null) {
                    for (HashMap<String, String> detail : details) {
                        cursor.addRow(new String[]{detail.get("name"),
                                detail.get("lat"),detail.get("lng"),});
                    }
                }
                break;
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static String fetchResponse(String sUrl) {
        new RequestHelper();
        return RequestHelper.downloadUrl(sUrl);
    }

    /**
     * Any exception from building or fetching is logged and swallowed, returning the empty string,
     * which query then fails to parse as JSON.
     */
    private String autocomplete(String[] args) {
        String result = "";
        String url = UrlBuilder.buildAutocompleteUrl(args[0], apiKey, language);
        try {
            result = fetchResponse(url);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Unlike autocomplete, no exception is caught here, so a fetch failure propagates out of
     * query.
     */
    private String placeDetails(String placeIdIn) {
        String result = "";
        result = fetchResponse(UrlBuilder.buildDetailsUrl(placeIdIn, apiKey));
        return result;
    }
}
