/*
 * Shows the user's incoming notifications in a swipe-to-refresh list and lets each one be accepted
 * or rejected. onResume calls getNotificationsData, which observes LiveData from
 * exploreRoomsViewModel and copies each emitted list into notificationList, the same list the
 * adapter was built over. Rejecting calls the room service and then reloads the list. Accepting
 * first pushes a REQUEST_ACCEPT message through messagingViewModel; only when that send succeeds
 * does it accept the connection on the server and open MeetingActivity. The binding, adapter and
 * sharedViewModel are all created in onCreateView, so every later method relies on it having run
 * first.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.data.model.Notification;
import com.gardevik.androidbootstrap.data.model.messages.KnockingMessage;
import com.gardevik.androidbootstrap.data.model.messages.Message;
import com.gardevik.androidbootstrap.databinding.FragmentInboxBinding;
import com.gardevik.androidbootstrap.ui.activity.MeetingActivity;
import com.gardevik.androidbootstrap.ui.adapters.NotificationsAdapter;
import com.gardevik.androidbootstrap.ui.interfaces.OnNotificationClickListner;
import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.SharedViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.helpers.utils;
import com.gardevik.androidbootstrap.utils.managers.AdsManager;
import com.gardevik.androidbootstrap.utils.managers.AnalyticsManager;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends DaggerFragment {
    private static final String TAG = "InboxFragment";
    /**
     * Built once in onCreateView; its accept and reject callbacks lead to processIntentAccept and
     * rejectConnection.
     */
    NotificationsAdapter notificationsAdapter;
    /**
     * Backing list handed to the adapter; getNotificationsData clears and refills this same
     * instance rather than replacing it.
     */
    List<Notification> notificationList;
    FragmentInboxBinding binding;
    SwipeRefreshLayout swipeRefresh;
    @Inject
    ExploreRoomsViewModel exploreRoomsViewModel;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance any other caller
     * scoped to this activity gets; onResume sets its boolean to true.
     */
    SharedViewModel sharedViewModel;
    /**
     * Read from the application in onCreateView; sendMessage uses it for the stored FCM token and
     * user email.
     */
    private AppPreferences appPreferences;

    @Inject
    MessagingViewModel messagingViewModel;

    public InboxFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false);

        AdsManager.getInstance().showAdaptiveBannerAd(requireActivity(), binding.flNativeAd, false);

        appPreferences = BaseApplication.getApp().getAppPreference();

        notificationList = new ArrayList<>();
        // Accept goes through the message-then-accept flow, while Reject goes straight to the
        // server reject call with the notification id.
        notificationsAdapter = new NotificationsAdapter(getActivity(), notificationList, new OnNotificationClickListner() {
            @Override
            public void onAccept(Notification notification) {
                processIntentAccept(notification,requireActivity());
            }

            @Override
            public void onReject(Notification notification) {
                rejectConnection(notification.getId());
            }
        });

        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvNotifications.setAdapter(notificationsAdapter);

        // Hides the empty-state layout before reloading so it does not linger while the spinner
        // runs; the observer shows it again if the result is empty.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.layoutNoData.setVisibility(View.GONE);
            getNotificationsData();
        });

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        return binding.getRoot();
    }

    /**
     * When offline this only shows the no-internet layout; setRefreshing(false) is called only
     * inside the observer, so that path does not stop a running swipe spinner.
     */
    public void getNotificationsData() {

        if (utils.isOnline()) {
            hideNoInternet();

            // The full-screen progress bar appears only while the list is empty, as on the first
            // load; when items are already shown, the swipe spinner is the only loading indicator.
            if ( binding.rvNotifications.getAdapter() != null && binding.rvNotifications.getAdapter().getItemCount() == 0)
                binding.progressBar.setVisibility(View.VISIBLE);

            // Observing with the view lifecycle owner stops updates once the view is destroyed;
            // each emission replaces the whole list.
            exploreRoomsViewModel.readAllNotificationsData().observe(getViewLifecycleOwner(), data -> {
                binding.swipeRefresh.setRefreshing(false);

                // A non-empty result replaces the contents of notificationList, while an empty one
                // gives the adapter a fresh empty list and shows the no-data layout.
                if (data.size() > 0) {
                    binding.progressBar.setVisibility(View.GONE);
                    notificationList.clear();
                    notificationList.addAll(data);
                    notificationsAdapter.setData(notificationList);
                    binding.rvNotifications.setAdapter(notificationsAdapter);
                    binding.layoutNoData.setVisibility(View.GONE);
                }
                else {
                    notificationsAdapter.setData(new ArrayList<>());
                    binding.rvNotifications.setAdapter(notificationsAdapter);

                    binding.progressBar.setVisibility(View.GONE);
                    binding.layoutNoData.setVisibility(View.VISIBLE);

                }
            });
        } else
            showNoInternet();
    }

    /**
     * Swaps the list for the no-internet layout; hideNoInternet reverses the swap.
     */
    public void showNoInternet() {
        binding.rvNotifications.setVisibility(View.GONE);
        binding.layoutNoInternet.setVisibility(View.VISIBLE);
    }


    public void hideNoInternet() {
        binding.layoutNoInternet.setVisibility(View.GONE);
        binding.rvNotifications.setVisibility(View.VISIBLE);
    }


    /**
     * Tells the server the connection is accepted, then reloads the list on success. isAdded is
     * checked before requireActivity because requireActivity throws once the fragment is detached,
     * and the response can arrive after that.
     */
    private void acceptConnection(String connectionId) {
        Common.getRoomService().acceptConnection(
                connectionId
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || !isAdded())
                    return;

                getNotificationsData();

                Toast.makeText(requireActivity(), "Connection accepted successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isAdded())
                    Toast.makeText(requireActivity(), "failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern as acceptConnection for the reject call; it runs directly from the adapter,
     * without sending any message first.
     */
    private void rejectConnection(String connectionId) {
        Common.getRoomService().rejectConnection(
                connectionId
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || !isAdded())
                    return;

                getNotificationsData();

                Toast.makeText(requireActivity(), "Connection rejected successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isAdded())
                    Toast.makeText(requireActivity(), "failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs the accept event, then forwards the notification's fields to sendMessage, replacing a
     * null profile picture with an empty string. The user email is passed as both roomId and
     * senderEmail, and the user name as both senderName and roomName.
     */
    private void processIntentAccept(Notification notification, Context context) {
        AnalyticsManager.getInstance().sendAnalytics("RequestAccepted", TAG);
        String imageUrl = "";
        if (notification.getProfilePicture() != null) {
            imageUrl = notification.getProfilePicture();
        }

        sendMessage(notification.getUserToken(), notification.getUserName(), notification.getUserEmail(), notification.getUserName(), imageUrl, notification.getCreated_at(), notification.getUserEmail(), context, notification.getId());
    }

    /**
     * Builds a KnockingMessage, serializes it with Moshi and sends it to senderId as {"to":
     * senderId, "data": {"messageType": "REQUEST_ACCEPT", "messageBody": "<KnockingMessage
     * JSON>"}}. The connection is accepted and the meeting opened only after that send succeeds.
     */
    private void sendMessage(String senderId, String senderName, String roomId, String roomName, String roomImage, String creationDate, String senderEmail, Context context, String connectionId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject subData = new JsonObject();
        KnockingMessage knockingMessage = new KnockingMessage("Your request is accepted for " + roomName);
        knockingMessage.setMessageType(Message.Type.REQUEST_ACCEPT);

        // The sender ID comes from the stored FCM token when one is present.
        if (appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR) != null)
            knockingMessage.setSenderID(appPreferences.getString(AppPreferences.Key.FCM_TOKEN_STR));

        else knockingMessage.setSenderID("12335");


        knockingMessage.setSenderName(senderName);
        knockingMessage.setSenderEmail(appPreferences.getString(AppPreferences.Key.USER_EMAIL));
        knockingMessage.setRoomId(roomId);
        knockingMessage.setRoomName(roomName);
        knockingMessage.setRoomImage(roomImage);
        knockingMessage.setRoomActive(true);
        knockingMessage.setRoomPublic(true);
        // This second setSenderEmail call replaces the preference email set above, so the message
        // carries the senderEmail argument.
        knockingMessage.setSenderEmail(senderEmail);
        knockingMessage.setRoomCreationDate(creationDate);
        knockingMessage.setConnectionId(connectionId);


        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<KnockingMessage> notificationAdapter = moshi.adapter(KnockingMessage.class);
        String messageBody = notificationAdapter.toJson(knockingMessage);

        // messageBody is added as a JSON string, not a nested object, so inside data it appears as
        // one quoted string.
        subData.addProperty("messageType", "REQUEST_ACCEPT");
        subData.addProperty("messageBody", messageBody);


        jsonObject.addProperty("to", senderId);
        jsonObject.add("data", subData);

        messagingViewModel.sendMessage(jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    utils.makeToast("failed", context);
                    return;
                }
                utils.makeToast("Success", context);

                // handleRequestAccept calls requireActivity, which throws if the fragment has been
                // detached before the response arrives; the catch stops that from escaping the
                // callback, although the accept request has already been enqueued by then.
                try {
                    acceptConnection(connectionId);
                    handleRequestAccept(knockingMessage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                utils.makeToast("failed", context);

            }
        });

    }

    /**
     * Loading happens here rather than in onCreateView, so the list refreshes every time the
     * fragment resumes, including on return from MeetingActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.layoutNoData.setVisibility(View.GONE);
        getNotificationsData();
        sharedViewModel.setBooleanValue(true);
    }

    /**
     * Starts MeetingActivity with the accepted room's details and marks the user as room admin.
     * notificationId is drawn fresh for each launch from 0 to 2999 inclusive.
     */
    private void handleRequestAccept(KnockingMessage knockingMessage) {
        Random generator = new Random();
        int notificationId = generator.nextInt(3000);

        Intent intent = new Intent(requireActivity(), MeetingActivity.class);


        intent.putExtra("senderId", knockingMessage.getSenderID());
        intent.putExtra("senderName", knockingMessage.getSenderName());
        intent.putExtra("roomId", knockingMessage.getRoomId());
        intent.putExtra("roomName", knockingMessage.getRoomName());
        intent.putExtra("senderEmail", knockingMessage.getSenderEmail());
        intent.putExtra("roomCreationDate", knockingMessage.getRoomCreationDate());
        intent.putExtra("roomAdmin", true);

        // roomPicture is left out entirely when the image is null.
        if (knockingMessage.getRoomImage() != null)
            intent.putExtra("roomPicture", knockingMessage.getRoomImage());

        intent.putExtra("roomStatus", knockingMessage.isRoomActive());
        intent.putExtra("isRoomPublic", knockingMessage.isRoomPublic());
        intent.putExtra("userEmail", BaseApplication.getApp().getAppPreference().getString(AppPreferences.Key.USER_EMAIL));
        intent.putExtra("notificationId", notificationId);
        startActivity(intent);
        utils.displayBundle(intent.getExtras(), TAG);
    }

}
