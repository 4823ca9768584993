package app.service;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the game list request of the 9game data sync (NineGameApi): the page and its size.
 */
public class GameSyncRequest {

    public static final int PAGE_SIZE = 20;

    private static final GameSyncRequest INSTANCE = new GameSyncRequest();

    public static GameSyncRequest getInstance() {
        return INSTANCE;
    }

    /** The JSON request (toString() gives the body). */
    public JSONObject buildRequest(int page) {
        // Gives {"id": time, "data": {"page": page, "size": 20}}.
        JSONObject data = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            data.put("page", page);
            data.put("size", PAGE_SIZE);
            // The id is the current time in milliseconds.
            body.put("id", System.currentTimeMillis());
            body.put("data", data);
        } catch (JSONException ignored) {
        }
        return body;
    }
}
