/*
 * Signs the user in with a Google account and registers that account as a profile on the backend.
 * onCreate binds the layout, reads the token stored under FCM_TOKEN_STR and wires the sign-in
 * button. A click checks connectivity, builds a GoogleSignInClient and launches its sign-in intent
 * under RC_SIGN_IN. onActivityResult passes the returned account to onRegisterNewProfile, which
 * posts a JSON profile through Retrofit and, when a body comes back, saves the user into
 * AppPreferences. The activity then either returns RESULT_OK to its caller or opens
 * EditProfileActivity, and finishes in both cases.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.User;
import com.gardevik.androidbootstrap.databinding.ActivityLoginBinding;
import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helper.ToastHelper;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
        ActivityLoginBinding binding;


        @Inject
        LoginViewModel loginViewModel;
        @Inject
    AppPreferences appPreferences;
        ProgressDialog progressDialog;
        /**
         * Read once in onCreate and sent unchanged as the userToken field of every profile request
         * from this activity.
         */
        String userToken;
        private GoogleSignInClient mGoogleSignInClient;
        /**
         * onActivityResult handles only results that come back with this request code; results
         * with any other code are ignored.
         */
        private final int RC_SIGN_IN = 100;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
            // Relies on appPreferences having already been set by LoginActivity_MembersInjector;
            // otherwise this line throws a NullPointerException.
            userToken = appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR);
            binding.googleSignInButton.setOnClickListener(this);
            // Created once here, shown when registration starts and closed again by either network
            // callback.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.text_please_wait));
            showAd();
        }

        private void showAd() {
            AdsManager.getInstance().showNativeAdWithShimmer
                    (binding.adParentLayout.adFrame, R.layout.native_ad_layout_no_media, binding.adParentLayout.shimmerFrame);
        }


        @Override
        public void onClick(View v) {

            // click listener called by ON-CLICK
            if (v.getId() == R.id.googleSignInButton) {
                signInToMain();
            }

        }

        /**
         * The client is rebuilt on every click while online, and requestIdToken with the web
         * client id makes the returned account carry an ID token as well as the email.
         */
        private void signInToMain() {
            //check internet connection
            if (utils.isOnline()) {
                // Configure sign-in to request the user's ID token and email address
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();

                // Build a GoogleSignInClient with the options specified by gso.
                mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

                googleSignIn();
            } else {
                Toast.makeText(LoginActivity.this, "internet is not connected", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Sent as both the isOnline and online fields of the profile; nothing in this class
         * changes it from true.
         */
        boolean isOnline = true;

        private void googleSignIn() {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == RC_SIGN_IN) {
                // getResult throws when the sign-in task failed, for example when the user backs
                // out of the account picker. The catch turns any such case, and any exception from
                // onRegisterNewProfile, into the same failure toast.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    onRegisterNewProfile(task.getResult());
                } catch (Exception e) {
                    ToastHelper.makeToast("Login failed, please try again", LoginActivity.this);
                    e.printStackTrace();
                }

            }
        }

        public void onRegisterNewProfile(GoogleSignInAccount result) {

            try {
                progressDialog.show();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // countryRegion and dateOfBirth go out empty, male is fixed to true, and id reuses the
            // email. String.valueOf turns a missing photo Uri into the text "null" rather than
            // omitting the field.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("countryRegion", "");
            jsonObject.addProperty("dateOfBirth", "");
            jsonObject.addProperty("isOnline", isOnline);
            jsonObject.addProperty("male", true);
            jsonObject.addProperty("online", isOnline);
            jsonObject.addProperty("profilePicture", String.valueOf(result.getPhotoUrl()));
            jsonObject.addProperty("userEmail", result.getEmail());
            jsonObject.addProperty("userName", result.getDisplayName());
            jsonObject.addProperty("userToken", userToken);
            jsonObject.addProperty("id", result.getEmail());


            // enqueue returns at once; Retrofit delivers the callback later on the main thread,
            // which is why the dialog and the navigation can be handled inside it.
            Common.getProfileServices()
                    .createProfile(jsonObject)
                    .enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            if (!response.isSuccessful()) {
                                // A non-2xx code is reported through onFailure, which hides the
                                // dialog and shows the failure toast.
                                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            }
                            if (response.body() != null) {
                                User model = response.body();
                                Log.d("user_model", "successful ..." + model.toString());
                                // This local shadows the injected field and is fetched from the
                                // application object instead.
                                AppPreferences appPreferences = BaseApplication.getApp().getAppPreference();
                                appPreferences.put(AppPreferences.Key.IS_USER_LOGGED_IN, true);
                                appPreferences.put(AppPreferences.Key.AUTH_TOKEN, model.getToken());
                                appPreferences.put(AppPreferences.Key.CURRENT_USER, new Gson().toJson(model));
                                // USER_ID and USER_EMAIL both store the email, matching the id
                                // sent in the request.
                                appPreferences.put(AppPreferences.Key.USER_ID, model.getUserEmail());
                                appPreferences.put(AppPreferences.Key.USER_EMAIL, model.getUserEmail());
                                appPreferences.put(AppPreferences.Key.USER_NAME, model.getUserName());
                                appPreferences.put(AppPreferences.Key.USER_COUNTRY, model.getCountryRegion());
                                ToastHelper.makeToast(getString(R.string.text_login_success_message), LoginActivity.this);
                                progressDialog.dismiss();

                                // A user with a country returns to the caller with RESULT_OK. A
                                // null or empty country opens EditProfileActivity with the user
                                // and from=login. Since the request sends countryRegion as "", a
                                // server that echoes it back sends a first-time user to the edit
                                // screen.
                                if (model.getCountryRegion() != null && !model.getCountryRegion().equals("")) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("result", "hi");
                                    setResult(RESULT_OK, returnIntent);
                                    finish();

                                } else {
                                    Intent intent = new Intent(LoginActivity.this, EditProfileActivity.class).putExtra("user", model);
                                    intent.putExtra("from", "login");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            // hide leaves the dialog attached to the activity, so it can be shown
                            // again on the next attempt.
                            progressDialog.hide();
                            ToastHelper.makeToast("Login failed, please try again", LoginActivity.this);
                        }
                    });

        }
    }
