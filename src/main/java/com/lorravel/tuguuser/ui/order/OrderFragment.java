/*
 * A booking form for a trip: the user picks trip direction, transport type, date, hour, a
 * departure place, an ordered list of destinations and, for one type, an image attachment. Place
 * picker, camera and gallery results come back through onActivityResult keyed by request code, and
 * are parked in the temp fields and destinationList until the order button reads them. On submit
 * the form is validated, an estimated distance in kilometres is computed from the stored
 * coordinates, and a NewOrder plus the attachment go to OrderPresenter. The presenter answers
 * through the IOrder callbacks, which show loading, alerts and whether the order button is locked.
 */
package com.lorravel.tuguuser.ui.order;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;
import com.lorravel.tuguuser.TufleetUserApplication;
import com.lorravel.tuguuser.model.Attachment;
import com.lorravel.tuguuser.model.Destination;
import com.lorravel.tuguuser.model.NewOrder;
import com.lorravel.tuguuser.model.User;
import com.lorravel.tuguuser.network.ApiService;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.ui.main.MainActivity;
import com.lorravel.tuguuser.util.AndroidUtil;
import com.lorravel.tuguuser.util.Const;
import com.lorravel.tuguuser.util.FileUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;
import com.lorravel.tuguuser.util.WidgetUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderFragment extends Fragment implements DestinationAdapter.DestinationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, IOrder {

    @BindView(R.id.rb_oneway)
    RadioButton rbOneway;
    @BindView(R.id.rb_return)
    RadioButton rbReturn;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_hour)
    EditText etHour;
    @BindView(R.id.et_destination)
    EditText etDestination;
    @BindView(R.id.rv_destination)
    RecyclerView rvDestination;
    @BindView(R.id.rg_group)
    RadioGroup rGroup;
    @BindView(R.id.rg_group2)
    RadioGroup rGroup2;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.et_departure)
    EditText etDeparture;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_attachment)
    EditText etAttachment;
    @BindView(R.id.progress_view)
    AVLoadingIndicatorView progressView;

    /**
     * Set only when the host is MainActivity; setupGplay, getDate, showAlert and the place-result
     * handling all use it, so under any other host it stays null.
     */
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    private Unbinder unbinder;
    private DestinationAdapter adapter;
    private OrderPresenter presenter;
    /**
     * Estimated trip length in kilometres, written by getDistance just before each order is built
     * and otherwise keeping its last value.
     */
    private float finalDistance;
    /**
     * Filled only by the picker callbacks, as "dd-MM-yyyy" and "HH:mm", and blanked by clearInput.
     */
    private String date,time;
    NumberFormat formatter = new DecimalFormat("#0,00");

    /**
     * The place-picker codes 1 and 2 and the image codes 200 and 201 are all distinct, which lets
     * onActivityResult tell the four result sources apart by request code alone.
     */
    int PLACE_AUTOCOMPLETE_DEPARTURE = 2;
    int PLACE_AUTOCOMPLETE_DESTINATION = 1;

    private List<Destination> destinationList = new ArrayList<>();

    /**
     * Coordinates of the last picked destination and departure; 0 means nothing was picked yet,
     * and those zeros would be used as real coordinates in getDistance.
     */
    private double tempLatitudeDest = 0, tempLongitudeDest = 0;
    private double tempLatitudeDepart = 0, tempLongitudeDepart = 0;
    /**
     * An empty string means "not chosen yet"; validation relies on that, and clearInput restores
     * it.
     */
    private String tempTransportTrip = "";
    private String tempTransportType = "";
    /**
     * True only while the with-client type is selected; it drives both the attachment field's
     * visibility and the extra check in validation.
     */
    private boolean isNeedAttachment = false;
    /**
     * Passed with every order; its part is set only by prepareAttachment.
     */
    private Attachment attachment = new Attachment();

    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    private final int GET_GALLERY_IMAGE_REQUEST_CODE = 201;

    public OrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before the helpers below, because initRecycleView,
        // initRadioButtonEvent and the order check in initPresenter all touch bound views.
        View v = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupGplay();
        adapter = new DestinationAdapter(destinationList, this);
        initRecycleView();
        initRadioButtonEvent();
        initPresenter();
        return v;
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.context = context;
        }
    }

    private void setupGplay() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * attachView comes before cekCurrentOrder, because the check only runs while a view is
     * attached.
     */
    private void initPresenter() {
        DataManager dataManager = new DataManager(ApiService.Creator.getInstance(), PreferenceHelper.getInstance());
        presenter = new OrderPresenter(dataManager);
        presenter.attachView(this);

        cekCurrentOrder();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDestination.setLayoutManager(linearLayoutManager);
        rvDestination.setAdapter(adapter);
    }

    /**
     * Asks the presenter whether this user already has an active order; the answer arrives as
     * anyCurrentOrder or noOrder, which lock or unlock the order button.
     */
    public void cekCurrentOrder(){
        User mUser = PreferenceHelper.getInstance().getUser();
        if (presenter.isViewAttached()){
            presenter.checkOrder(mUser.getEmail(),mUser.getUsername());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the bound views are no longer valid, and answers still on their way find no
        // view.
        unbinder.unbind();
        presenter.detachView();
    }

    @OnClick(R.id.btn_order)
    public void onBtnOrderClicked() {

        if (validation()) {
            getDistance();
            NewOrder newOrder = new NewOrder();
            newOrder.setDestinasi(destinationList);
            newOrder.setTrip(tempTransportTrip);
            newOrder.setEstimasiJarak(finalDistance);
            newOrder.setJamPerjalan(time);
            newOrder.setTanggalPerjalanan(date);
            newOrder.setTipe(tempTransportType);
            newOrder.setDeparture(etDeparture.getText().toString());
            newOrder.setLatDeparture(tempLatitudeDepart);
            newOrder.setLngDeparture(tempLongitudeDepart);

            // The remark is set only when non-empty, leaving it unset on the order otherwise.
            if (etRemark.getText().toString().length() != 0)
                newOrder.setRemark(etRemark.getText().toString());

            presenter.doOrder(newOrder, attachment);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time: trip, type, the hour, date and departure fields checked by WidgetUtil, destinations,
     * then the attachment when the type needs one.
     */
    private boolean validation() {
        if (tempTransportTrip.equals("")) {
            AndroidUtil.showToast(getActivity(), "Harap tentukan Trip");
            return false;
        } else if (tempTransportType.equals("")) {
            AndroidUtil.showToast(getActivity(), "Harap tentukan tipe transportasi");
            return false;
        } else if (!WidgetUtil.etValidation(etHour, etDate, etDeparture)) {
            return false;
        } else if (destinationList.size() < 1) {
            AndroidUtil.showToast(getActivity(), "Harap tentukan tujuan");
            return false;
        } else if (isNeedAttachment && etAttachment.getText().toString().length() == 0) {
            etAttachment.setError("Required");
            return false;
        }
        return true;
    }

    /**
     * Maps the checked radio ids to the strings sent as trip and type. An id that matches no case,
     * such as the -1 a RadioGroup reports after clearCheck, leaves the stored strings as they
     * were.
     */
    private void initRadioButtonEvent() {
        rGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_oneway:
                    tempTransportTrip = "One Way";
                    break;
                case R.id.rb_return:
                    tempTransportTrip = "Two Ways";
                    break;
            }
        });

        rGroup2.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_regular:
                    tempTransportType = "Regular";
                    isNeedAttachment = false;

                    break;
                case R.id.rb_with_client:
                    tempTransportType = Const.TYPE_WITH_CLIENT;
                    isNeedAttachment = true;
                    break;
                case R.id.rb_vip:
                    tempTransportType = "VIP";

                    isNeedAttachment = false;
                    break;
            }
            // Runs for every check change, including unmatched ids, so the field always follows
            // isNeedAttachment.
            etAttachment.setVisibility(isNeedAttachment ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick(R.id.btn_add_destination)
    public void btnDestinationClicked() {
        if (etDestination.getText().toString().length() > 0) {
            Destination destination = new Destination(etDestination.getText().toString(), tempLatitudeDest, tempLongitudeDest);
            destinationList.add(destination);
            adapter.notifyItemInserted(destinationList.size() - 1);
            etDestination.setText("");
        }
    }

    @OnClick(R.id.et_departure)
    public void onDepartureClicked() {
        try {
            Intent intent = new PlaceAutocomplete
                    .IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(getActivity());
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_DEPARTURE);

        } catch (GooglePlayServicesRepairableException e) {
            AndroidUtil.showToast(getActivity(), e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            AndroidUtil.showToast(getActivity(), e.getMessage());
        }
    }


    /**
     * Trip distance in kilometres. With one destination only the outbound leg counts: departure to
     * destination. With several, the legs between consecutive destinations are summed, then
     * departure to the first and last back to departure are added. Example: with legs of 2 km
     * between A and B, 3 km between B and C, departure to A 1 km and C back to departure 4 km, the
     * result is 2 + 3 + 1 + 4 = 10. An early return leaves finalDistance unchanged.
     */
    private void getDistance() {

        if (etDeparture.getText().toString().length() == 0) {
            return;
        } else if (destinationList.size() < 1) {
            return;
        }


        float totalDistance = 0.0f;
        float finalTotalDistance = 0.0f;

        double longitudeDest1;
        double longitudeDest2;
        double latitudeDest1;
        double latitudeDest2;


        if (destinationList.size() == 1) {
            Destination destination = destinationList.get(0);

            // Jarak Departure ke Destination
            totalDistance += calculatesDistance(tempLatitudeDepart, tempLongitudeDepart, destination.getLatitude(), destination.getLongitude());
            finalTotalDistance = totalDistance;

        } else {

            // Only indexes below the last one start a leg, so n destinations give n - 1 legs.
            for (int i = 0; i < destinationList.size(); i++) {
                // Jarak antar destinasi berurutan

                if (i != destinationList.size() - 1) {
                    Destination currentDest1 = destinationList.get(i);
                    Destination currentDest2 = destinationList.get(i + 1);

                    latitudeDest1 = currentDest1.getLatitude();
                    longitudeDest1 = currentDest1.getLongitude();
                    latitudeDest2 = currentDest2.getLatitude();
                    longitudeDest2 = currentDest2.getLongitude();

                    totalDistance += calculatesDistance(latitudeDest1, longitudeDest1, latitudeDest2, longitudeDest2);
                }
            }
            finalTotalDistance = totalDistance;

            // Jarak Departure ke destinasi pertama
            Destination firstDestination = destinationList.get(0);
            finalTotalDistance += calculatesDistance(tempLatitudeDepart, tempLongitudeDepart, firstDestination.getLatitude(), firstDestination.getLongitude());

            // Jarak Destination Terakhir ke Departure
            Destination lastDestination = destinationList.get(destinationList.size() - 1);
            finalTotalDistance += calculatesDistance(lastDestination.getLatitude(), lastDestination.getLongitude(), tempLatitudeDepart, tempLongitudeDepart);

        }

        finalDistance = finalTotalDistance;
    }

    /**
     * Location.distanceBetween writes the distance in metres to index 0; the other slots receive
     * bearings and are not read. Dividing by 1000 gives kilometres, so 2500 m becomes 2.5.
     */
    private float calculatesDistance(double latitudeDepart, double longitudeDepart, double latitudeDestination, double longitudeDestination) {
        float[] dist = new float[3];
        Location.distanceBetween(latitudeDepart, longitudeDepart, latitudeDestination, longitudeDestination, dist);
        return dist[0] / 1000;
    }

    @OnClick(R.id.et_destination)
    public void onDestinationClick() {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(getActivity());
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_DESTINATION);

        } catch (GooglePlayServicesRepairableException e) {
            AndroidUtil.showToast(getActivity(), e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            AndroidUtil.showToast(getActivity(), e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With EXTRA_OUTPUT the camera writes to the file it was given instead of returning it in
        // the intent, so the path is read back from the last cached value in preferences.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            prepareAttachment(Uri.parse(PreferenceHelper.getInstance().getCacheLastPath()));
        } else if (requestCode == GET_GALLERY_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                prepareAttachment(data.getData());
            }
        } else if (requestCode == PLACE_AUTOCOMPLETE_DESTINATION) {
            if (resultCode == Activity.RESULT_OK) {

                Place place = PlaceAutocomplete.getPlace(context, data);
                etDestination.setText(place.getName() + ", " + place.getAddress());
                tempLatitudeDest = place.getLatLng().latitude;
                tempLongitudeDest = place.getLatLng().longitude;

                // Picking a place adds it to the list at once through the same path as the add
                // button, which also clears the field.
                btnDestinationClicked();

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(context, data);
                AndroidUtil.showToast(context, status.getStatusMessage());

            }
        }
        // A separate if rather than else-if; the distinct request codes keep it from overlapping
        // with the branch above.
        if (requestCode == PLACE_AUTOCOMPLETE_DEPARTURE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(context, data);
                etDeparture.setText(place.getName() + ", " + place.getAddress());
                tempLatitudeDepart = place.getLatLng().latitude;
                tempLongitudeDepart = place.getLatLng().longitude;

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(context, data);
                AndroidUtil.showToast(getActivity(), status.getStatusMessage());
            }
        }
    }

    @OnClick(R.id.et_date)
    public void getDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (datePicker, year, month, day) -> {
            String parseMonth = String.format(Locale.US, "%02d", (month + 1));
            String parsedDay = String.format(Locale.US, "%02d", day);
            date = MessageFormat.format("{0}-{1}-{2}", parsedDay, parseMonth, String.valueOf(year));
            etDate.setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    @OnClick(R.id.et_hour)
    public void getHour() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(getActivity(), (timePicker, hour, min) -> {
            String parsedHour = String.format(Locale.US, "%02d", hour);
            String parsedMin = String.format(Locale.US, "%02d", min);
            time = MessageFormat.format("{0}:{1}", parsedHour, parsedMin);
            etHour.setText(time);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * After the removal, the range change makes the rows below the removed one rebind with their
     * new positions.
     */
    @Override public void onItemDeleted(int position) {
        destinationList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, destinationList.size());
    }

    @Override
    public void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Suppress
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suppress
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Suppress
    }

    @Override
    public void successOrder(String response) {
        showAlert("Success", response);
        clearInput();
    }

    @Override
    public void showError(String message) {
        showAlert("Error", message);
    }

    /**
     * Locks ordering while the user already has an active order, showing it with the lighter
     * colour; noOrder reverses both.
     */
    @Override
    public void anyCurrentOrder() {
        btnOrder.setClickable(false);
        btnOrder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorBlueLight));
    }

    @Override
    public void noOrder() {
        btnOrder.setClickable(true);
        btnOrder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorBlue));
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }

    /**
     * On Lollipop and later a Material alert theme is applied; the positive button only closes the
     * dialog.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                })
                .show();
    }


    @OnClick(R.id.et_attachment)
    public void attachmentClicked() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    doGetAttachment();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(getActivity(), "Butuh semua izin", Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).onSameThread()
                .check();

    }

    private void doGetAttachment() {
        // Index 0 opens the camera and index 1 the gallery; the -1 below means no item is
        // pre-selected, and the dialog closes after any pick.
        String[] attachment = new String[]{"Camera", "Gallery"};
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(attachment, -1, (dialogInterface, i) -> {
                    if(i == 0) {
                        openCamera();
                    }else if(i == 1) {
                        openGallery();
                    }
                    dialogInterface.dismiss();
                })
                .show();
    }

    private void openCamera() {
        // Nothing happens when no app can handle the capture intent, or when the temporary file
        // can't be created.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (openCameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = FileUtil.createImageFile();
            } catch (IOException ex) {
                Toast.makeText(getActivity(), "Failed to write temporary picture!", Toast.LENGTH_SHORT).show();
            }

            if (photoFile != null) {
                // A plain file Uri is used only below Lollipop; from Lollipop on, a FileProvider
                // content Uri is used, whose authority of package name plus ".provider" must match
                // the provider the app declares.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    Uri photoURI = FileProvider.getUriForFile(getActivity(), TufleetUserApplication.getApplication().getPackageName() + ".provider",
                            photoFile);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                }
                startActivityForResult(openCameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    /**
     * Opens any app that can return an image; the chosen Uri comes back under
     * GET_GALLERY_IMAGE_REQUEST_CODE.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, GET_GALLERY_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Resolves the Uri to a file path, shows the file name in the field and wraps the file as the
     * multipart part "attachment", typed by the content resolver's MIME type. An unresolved path
     * returns silently, leaving field and part untouched.
     */
    private void prepareAttachment(Uri data) {
        String filePath = FileUtil.getRealPathFromUri(getContext(), data);

        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        etAttachment.setText(file.getName());
        Uri contentUri = FileUtil.getContentUri(getActivity(), file.getAbsolutePath());
        String mimeType = getActivity().getContentResolver().getType(contentUri);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("attachment", file.getName(), requestBody);
        attachment.setAttachment(fileToUpload);
    }

    /**
     * isNeedAttachment is cleared before rGroup2.clearCheck, because clearing the group fires its
     * listener, which sets the attachment field's visibility from that flag and so hides it.
     */
    private void clearInput() {
        etDate.setText("");
        etHour.setText("");
        etDestination.setText("");
        rGroup.clearCheck();
        isNeedAttachment = false;
        rGroup2.clearCheck();
        etDeparture.setText("");
        etRemark.setText("");
        etAttachment.setText("");
        tempLatitudeDest = 0;
        tempLongitudeDest = 0;
        tempLatitudeDepart = 0;
        tempLongitudeDepart = 0;
        tempTransportTrip = "";
        tempTransportType = "";
        date = "";
        time = "";

        destinationList.clear();
        adapter.notifyDataSetChanged();
    }
}
