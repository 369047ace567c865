/*
 * Downloads a JSON array of posts over HTTP while the activity starts, parses it with Gson into
 * PostsModel objects, and shows the title of the last element in a text view. onCreate sets up
 * OneSignal push messaging, relaxes the thread policy, then calls GetJsonData on the main thread,
 * so the screen is blocked until the download finishes or fails. The result passes through the
 * jsonData and lastTitle fields before it reaches the view.
 */
package com.cytetor.caycim;

import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class cayguf6nder extends AppCompatActivity {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    String postsUrl="https://api.json-generator.com/templates/YOUR_TEMPLATE_ID/data?access_token=YOUR_ACCESS_TOKEN";
    public TextView text;
    /**
     * Starts empty, so an empty JSON array, or a null result from Gson when the response body is
     * empty, leaves the view blank.
     */
    String lastTitle="";
    String jsonData = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gondercay);

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Allows the network request below to run on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            jsonData = GetJsonData(postsUrl);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<PostsModel> generic type, which Gson
            // needs in order to build PostsModel elements.
            Type type = new TypeToken<List<PostsModel>>(){}.getType();
            List<PostsModel> postsModels = gson.fromJson(jsonData, type);

            // The last title in the list ends up in the text view
            for (int i = 0; postsModels != null && i < postsModels.size(); i++) {
                System.out.println(postsModels.get(i).getTitle());
                lastTitle=postsModels.get(i).getTitle();
            }
        } catch (IOException | JsonParseException e) {
            // After a failed download or parse lastTitle stays empty, so the view shows no text.
            e.printStackTrace();
        }
        text = findViewById(R.id.textView2);
        text.setText(lastTitle);
    }

    public String GetJsonData(String _url) throws IOException {
        StringBuilder result = new StringBuilder();
        URL url = new URL(_url);
        // openConnection does not connect yet; getInputStream below sends the request and throws
        // IOException on failure, which onCreate catches.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            // readLine drops line terminators, so lines are joined with no separator; JSON parsing
            // does not need them.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        }
        finally {
            // Runs even when reading throws, releasing the connection before the exception reaches
            // the caller.
            urlConnection.disconnect();
        }

        return result.toString();
    }

}
