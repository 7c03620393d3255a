package c.b.b.w;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/** Short name of Volley's JsonArrayRequest (GET). */
public class h extends JsonArrayRequest {
    public h(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
