/*
 * Logs in to a portal account from four typed fields and saves it as a local connection. The login
 * button validates the fields, builds a player_api.php address and passes it through UrlResolver
 * on a background thread. It then posts the username and password with ApiRequestTask, and
 * xstreamCallback parses the user_info reply. When the status reads Active, the callback saves the
 * connection and its account details in AppDatabase. It then posts the entry to the online server
 * through onlineAddCallback if an online user and API config exist, or opens the playlist screen
 * directly.
 */
package app.search.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.PlaylistLoginActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.yugo.fourfive.player.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.utils.DebugLog;
import app.preferences.ApiRequestTask;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Must be hosted by a PlaylistLoginActivity, since onCreate casts the activity and every toast,
 * string lookup and database call goes through it.
 */
public class LoginPortalFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPortalFragment";
    /**
     * Keys under which newInstance stores its two strings and onCreate reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";


    public String argParam1;
    public String argParam2;
    public PlaylistLoginActivity loginActivity;

    //UI
    public EditText nameEdit;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public EditText urlEdit;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;

    //data
    public String domainUrl;
    /**
     * Copied from the form in onPostExecute just before the request starts; both callbacks and
     * savePortalConnection read them, so they must be set before the request is executed.
     */
    public String friendlyName;
    public String username;
    public String password;
    /**
     * Defaults written into every saved connection; onPostExecute resets them to these same values
     * before each login.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    /**
     * Stays -1 unless a string exp_date in the login response parses as a number; it is saved
     * as-is with the connection.
     */
    public long expireDate = -1;
    /**
     * Loaded in onCreateView and may be null; when it is null, or its user id is null, the
     * online-server step is skipped.
     */
    public OnlineUserModel onlineUser;

    private void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPreferences().getOnlineUser();
    }

    /**
     * Second request, sent only after a successful login when an online user is present. Whatever
     * the server answers, the user ends on the playlist screen: onFinish and onError both open it,
     * and onError also shows a toast.
     */
    public ApiRequestTask.Callback onlineAddCallback = new ApiRequestTask.Callback() {
        String status = "";
        boolean error;

        @Override
        public RequestBody getRequestBody() {
            // Every part comes from the fields set in onPostExecute; onlineUser is non-null here
            // because xstreamCallback.onFinish checks it before sending this request.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", domainUrl)
                    .addFormDataPart("name", friendlyName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }

        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("error")) {
                    error = jsonObject.getBoolean("error");
                }

                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            openPlaylistScreen();
        }

        @Override
        public void onError(String errorMsg) {
            openPlaylistScreen();
            Toast.makeText(loginActivity, loginActivity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Handles the login reply. onSuccess records any failure text in error and onFinish reads it,
     * so a null error at finish leads to the online step or the playlist screen.
     */
    public ApiRequestTask.Callback xstreamCallback = new ApiRequestTask.Callback() {
        String error = null;
        String status = null;
        boolean isUserActive = false;

        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {
            // Swaps the login button for the spinner while the request runs; onError, or onFinish
            // with an error, shows the button again.
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess(String response) {
            // Cleared on each reply so an Active status from an earlier attempt cannot let this
            // one pass.
            status = null;
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("user_info")) {
                        JSONObject objUserInfo = jsonObject.getJSONObject("user_info");

                        // Without a status nothing is saved, and the login fails as unknown.
                        if(!objUserInfo.has("status")) {
                            error = loginActivity.getString(R.string.str_error_unknown);
                            return;
                        }

                        // Details gathered here reach the database only when the status turns out
                        // to be Active.
                        XstreamUserInfoModel infoObj = new XstreamUserInfoModel();
                        if (objUserInfo.has("username")) {
                            infoObj.setUser_name(objUserInfo.getString("username"));
                        }

                        // Only a JSON string value is read. A numeric status leaves status null,
                        // which counts as not active.
                        if (objUserInfo.has("status") && objUserInfo.get("status") instanceof String) {
                            status = objUserInfo.getString("status");
                            infoObj.setAccount_status(objUserInfo.getString("status"));
                        }

                        if (objUserInfo.has("exp_date") && objUserInfo.get("exp_date") instanceof String) {
                            // The string is parsed as a number, so "1700000000" becomes
                            // 1700000000. Non-numeric text throws JSONException, which is caught
                            // below: the connection is not saved and the login fails.
                            expireDate = objUserInfo.getLong("exp_date");
                            infoObj.setExpiry_date(objUserInfo.getString("exp_date"));
                        }

                        // "0", compared ignoring case, is stored as "No"; any other value is
                        // stored as "Yes".
                        if (objUserInfo.has("is_trial")) {
                            String isTrial = objUserInfo.getString("is_trial");
                            if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                isTrial = "No";

                            } else {
                                isTrial = "Yes";
                            }
                            infoObj.setIs_trial(isTrial);
                        }

                        if (objUserInfo.has("active_cons")) {
                            infoObj.setActive_connection(objUserInfo.getString("active_cons"));
                        }

                        if (objUserInfo.has("created_at")) {
                            infoObj.setCreated_at(objUserInfo.getString("created_at"));
                        }

                        if (objUserInfo.has("max_connections")) {
                            infoObj.setMax_connection(objUserInfo.getString("max_connections"));
                        }

                        // Only a real JSON array is read; entries equal to rtmp, ignoring case,
                        // are left out of formats.
                        if (objUserInfo.has("allowed_output_formats") && objUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                            ArrayList<String> formats = new ArrayList<>();
                            JSONArray jsonArray = objUserInfo.getJSONArray("allowed_output_formats");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                String format = (String) jsonArray.get(i);
                                if (!format.equalsIgnoreCase("rtmp")) {
                                    formats.add(format);

                                }
                            }
                        }

                        if(jsonObject.has("server_info")){
                            JSONObject serverInfo=jsonObject.getJSONObject("server_info");
                            if(serverInfo.has("timezone")){
                                infoObj.setTimezone(serverInfo.getString("timezone"));
                            }
                        }
                        // Compared ignoring case, so "active" also passes; a non-string status
                        // leaves status null and falls to the not-active error.
                        if ("Active".equalsIgnoreCase(status)) {
                            isUserActive = true;
                            // The connection is inserted first so that getConnectionId, looked up
                            // by friendlyName and domainUrl, can return its id for the account
                            // details row.
                            savePortalConnection();
                            infoObj.setConnection_id(AppDatabase.getInstance(loginActivity)
                                    .getConnectionId(friendlyName,domainUrl));
                            AppDatabase.getInstance(loginActivity).insertXstreamUserInfo(infoObj);
                        } else {
                            error = loginActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        // A reply without user_info counts as an unknown error.
                        error = loginActivity.getString(R.string.str_error_unknown);

                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    error = loginActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public void onFinish() {
            DebugLog.log("test123_", String.valueOf(error));
            if (error != null) {
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(loginActivity, error, Toast.LENGTH_LONG).show();
                // Reset after the toast so the next login attempt starts without a stale message.
                error = null;
            } else {
                // apiConfig must also be present because it supplies the online add address;
                // without any of the three the user goes straight to the playlist screen.
                if (onlineUser != null && onlineUser.getUserId() != null && loginActivity.apiConfig != null) {
                    DebugLog.log("online123_add_xstream", String.valueOf(loginActivity.apiConfig.getOnlineAddXstreamList()));
                    new ApiRequestTask(loginActivity, 11111,
                            loginActivity.apiConfig.getOnlineAddXstreamList(), null, onlineAddCallback).execute();
                } else {
                    openPlaylistScreen();
                }
            }
        }

        // A failed request shows errorMsg and restores the login button; nothing is saved.
        @Override
        public void onError(String errorMsg) {
            loginButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loginButton.requestFocus();
            Toast.makeText(loginActivity, errorMsg, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Stores the current form values as a connection of type portal, marked not online, with the
     * EPG defaults and expireDate. Called only from xstreamCallback when the status is Active.
     */
    private void savePortalConnection(){

        ConnectionInfoModel connectionInfoModel=new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(friendlyName);
        connectionInfoModel.setDomain_url(domainUrl);
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        AppDatabase.getInstance(loginActivity).insertConnection(connectionInfoModel);
    }

    public LoginPortalFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the argument Bundle so they survive the fragment being recreated;
     * onCreate copies them back into argParam1 and argParam2.
     */
    public static LoginPortalFragment newInstance(String param1, String param2) {
        LoginPortalFragment fragment = new LoginPortalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity type.
        loginActivity = (PlaylistLoginActivity) getActivity();

        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        // Read once per view creation; a later change to the stored online user is seen only when
        // the view is created again.
        loadOnlineUser();

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_xstream_login:
                if (validateInputs()) {
                    domainUrl = urlEdit.getText().toString();
                    if (!domainUrl.contains("http")) {
                        domainUrl = "http://" + domainUrl;
                    }
                    domainUrl = domainUrl + "/player_api.php";
                    new AsyncTask<Void, Void, Void>() {
                        // Kept so that a failing resolve, including a malformed URL, falls back to
                        // the address built above.
                        String originalUrl = domainUrl;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            loginButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.requestFocus();
                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            try {
                                URL url = new URL(domainUrl);
                                // Runs off the main thread; the resolved address replaces
                                // domainUrl and may or may not still contain /player_api.php,
                                // which onPostExecute handles.
                                domainUrl = UrlResolver.resolve(url).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                domainUrl = originalUrl;
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // The form is read here, after resolving, and only then is the request
                            // started, so the callbacks see this attempt's values.
                            friendlyName = nameEdit.getText().toString();
                            username = usernameEdit.getText().toString();
                            password = passwordEdit.getText().toString();
                            epgMode = "Normal";
                            epgOffset = "0";
                            groupChannelNumbering = "Yes";
                            // the stored domain has no API path, the request goes to player_api.php
                            String requestUrl;
                            if (domainUrl.contains("/player_api.php")) {
                                requestUrl = domainUrl;
                                domainUrl = domainUrl.replace("/player_api.php", "");
                            } else {
                                requestUrl = domainUrl + "/player_api.php";
                            }
                            DebugLog.log("auth1234_", requestUrl);

                            new ApiRequestTask(loginActivity, 11111,
                                    requestUrl, null, xstreamCallback).execute();
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            case R.id.btn_xstream_show_playlist:
                openPlaylistScreen();
                break;
        }

    }

    /**
     * Used after a login that skips the online step, after the online step in both its outcomes,
     * and by the show-playlist button.
     */
    private void openPlaylistScreen() {
        loginActivity.loadFragment(2);
    }

    /**
     * Must run before any click, since validateInputs and the callbacks use these views.
     */
    private void bindViews(View v) {
        nameEdit = v.findViewById(R.id.et_xstream_name);
        usernameEdit = v.findViewById(R.id.et_xstream_username);
        passwordEdit = v.findViewById(R.id.et_xstream_password);
        urlEdit = v.findViewById(R.id.et_xstream_url);
        loginButton = v.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = v.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = v.findViewById(R.id.progress_xstream);

        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);
    }

    /**
     * Checks fields in a fixed order and marks only the first failing one; returns true only when
     * all pass. Example: name "Home" and username "a b" fail on the username space check, and the
     * password is not examined. For the password a space is tested before emptiness; the URL must
     * be non-empty and free of spaces but is not otherwise checked.
     */
    private boolean validateInputs() {
        if (nameEdit.getText().toString().length() <= 0) {
            nameEdit.setError(loginActivity.getString(R.string.login_enter_friendly_name));
        } else if (usernameEdit.getText().toString().length() <= 0) {
            usernameEdit.setError(loginActivity.getString(R.string.login_enter_user_name));

        } else if (usernameEdit.getText().toString().contains(" ")) {

            usernameEdit.setError(loginActivity.getString(R.string.login_enter_user_namevalid));

        } else if (passwordEdit.getText().toString().contains(" ")) {

            passwordEdit.setError(loginActivity.getString(R.string.login_enter_pass_valid));

        } else if (passwordEdit.getText().toString().length() <= 0) {
            passwordEdit.setError(loginActivity.getString(R.string.login_enter_password));
        } else if (urlEdit.getText().toString().contains(" ") || urlEdit.getText().toString().length() <= 0) {
            urlEdit.setError(loginActivity.getString(R.string.login_enter_valid_url));
        } else {
            return true;
        }

        return false;
    }
}
