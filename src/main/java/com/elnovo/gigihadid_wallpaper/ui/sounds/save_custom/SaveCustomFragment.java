/*
 * Lets the user name a custom mix of the current sounds, optionally attach a picked image, and
 * save it. onCreateView inflates the layout and builds the binding. onViewCreated attaches
 * listeners to its views and observes the image Uri LiveData. onActivityResult stores a picked
 * image Uri both in imageUri and in that LiveData. saveCustomMix crops the image to a centred
 * square, scales it, writes it as a JPEG, builds a Mix from a copy of the SoundsViewModel sound
 * list, sends a Save event to MixesViewModel and navigates back. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.elnovo.gigihadid_wallpaper.R;

import databinding.FragmentSaveCustomBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import app.bedtime.ToggleThursdayOrSaveClickListener;
import app.bedtime.ToggleWednesdayOrBackClickListener;
import app.bedtime.ToggleSundayOrClearClickListener;
import app.bedtime.ToggleTuesdayOrPickPictureClickListener;
import app.bedtime.ToggleMondayOrPickPictureClickListener;

import app.mixes.MixEvent;
import app.mixes.MixesViewModel;

import app.model.Mix;
import model.MixCategory;

import observers.ImageUriObserver;

import app.shared.AppUtils;

import app.sounds.SoundsViewModel;

import support.ImageLayoutBinding;

import views.ViewFinder;

import watchers.CustomNameWatcher;

public final class SaveCustomFragment extends Fragment {

    public static final int defaultId = 0;
    /**
     * Non-null only while the view exists: set in onCreateView, cleared in onDestroyView;
     * onViewCreated and saveCustomMix fail with a NullPointerException outside that window.
     */
    public FragmentSaveCustomBinding binding;
    /**
     * The Uri of the last successful pick; while null, saveCustomMix stores the mix with no image.
     */
    public Uri imageUri;
    /**
     * Resolved on the first getValue call, which here happens inside saveCustomMix.
     */
    public final Lazy mixViewModel;
    /**
     * Refers to the same LiveData instance as imageUriData, so each setValue through this field
     * reaches the observer registered on imageUriData.
     */
    public final MutableLiveData<Uri> mutableImageUri;
    public final MutableLiveData imageUriData;
    public final Lazy soundsViewModel;

    public SaveCustomFragment() {
        ActivityOwnerProducer soundsOwner = new ActivityOwnerProducer(this);
        this.soundsViewModel = AppUtils.createLazy(3, new SoundsViewModelLookup(this, soundsOwner));
        ActivityOwnerProducer mixesOwner = new ActivityOwnerProducer(this);
        this.mixViewModel = AppUtils.createLazy(3, new MixesViewModelLookup(this, mixesOwner));
        // A single LiveData is created and shared by both fields.
        MutableLiveData localLiveData = new MutableLiveData<Uri>();
        this.mutableImageUri = localLiveData;
        this.imageUriData = localLiveData;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().findViewById(R.id.container);
        View root = inflater.inflate(R.layout.fragment_save_custom, container, false);
        // Every required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.apply_btn;
        TextView applyBtn = (TextView) ViewFinder.findChildViewById(root, R.id.apply_btn);
        // Labelled so that a missing root-level view found after image_layout's children exist can
        // break straight to the outer throw, skipping the image_layout throw.
        missing: {
            if (applyBtn != null) {
                missingId = R.id.close_btn;
                ImageView closeBtn = (ImageView) ViewFinder.findChildViewById(root, R.id.close_btn);
                if (closeBtn != null) {
                    missingId = R.id.custom_name_et;
                    EditText customNameEt = (EditText) ViewFinder.findChildViewById(root, R.id.custom_name_et);
                    if (customNameEt != null) {
                        missingId = R.id.enter_name_tv;
                        if (ViewFinder.findChildViewById(root, R.id.enter_name_tv) != null) {
                            missingId = R.id.image_area;
                            RelativeLayout imageArea = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.image_area);
                            if (imageArea != null) {
                                missingId = R.id.image_layout;
                                View imageLayout = ViewFinder.findChildViewById(root, R.id.image_layout);
                                if (imageLayout != null) {
                                    // image_layout's children are tracked separately because their
                                    // missing id is resolved against imageLayout's resources; for
                                    // example, a missing photo_iv leaves this at photo_iv and the
                                    // throw after the nested checks reports it.
                                    int missingImageLayoutId = R.id.photo_edit_iv;
                                    ImageView photoEditIv = (ImageView) ViewFinder.findChildViewById(imageLayout, R.id.photo_edit_iv);
                                    if (photoEditIv != null) {
                                        missingImageLayoutId = R.id.photo_iv;
                                        ImageView photoIv = (ImageView) ViewFinder.findChildViewById(imageLayout, R.id.photo_iv);
                                        if (photoIv != null) {
                                            missingImageLayoutId = R.id.photo_remove_iv;
                                            ImageView photoRemoveIv = (ImageView) ViewFinder.findChildViewById(imageLayout, R.id.photo_remove_iv);
                                            if (photoRemoveIv != null) {
                                                // The included layout's root must be a CardView; any
                                                // other view type fails here with a
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                ImageLayoutBinding imageLayoutBinding = new ImageLayoutBinding((CardView) imageLayout, photoEditIv, photoIv, photoRemoveIv);
                                                missingId = R.id.mixs_name_hedaer;
                                                if (ViewFinder.findChildViewById(root, R.id.mixs_name_hedaer) != null) {
                                                    missingId = R.id.save_custom_header;
                                                    if (ViewFinder.findChildViewById(root, R.id.save_custom_header) != null) {
                                                        missingId = R.id.title_tv;
                                                        if (ViewFinder.findChildViewById(root, R.id.title_tv) != null) {
                                                            missingId = R.id.upload_image_btn;
                                                            MaterialButton uploadImageBtn = (MaterialButton) ViewFinder.findChildViewById(root, R.id.upload_image_btn);
                                                            if (uploadImageBtn != null) {
                                                                RelativeLayout rootLayout;
                                                                binding = new FragmentSaveCustomBinding(rootLayout = (RelativeLayout) root, applyBtn,
                                                                        closeBtn, customNameEt, imageArea, imageLayoutBinding, uploadImageBtn);
                                                                return rootLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only when a root-level view after
                                                // image_layout is missing; missingId already names
                                                // that view.
                                                break missing;
                                            }
                                        }
                                    }
                                    String resourceName = imageLayout.getResources().getResourceName(missingImageLayoutId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy after the view is destroyed while the fragment instance may
        // live on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentSaveCustomBinding binding = this.binding;
        // The binding is null-checked: listeners can only be wired while the view exists.
        Objects.requireNonNull(binding);
        binding.customNameEt.addTextChangedListener(new CustomNameWatcher(this));
        binding.imageLayout.photoRemoveIv.setOnClickListener(new ToggleSundayOrClearClickListener(this, 1));
        binding.imageLayout.photoEditIv.setOnClickListener(new ToggleMondayOrPickPictureClickListener(this, 1));
        binding.uploadImageBtn.setOnClickListener(new ToggleTuesdayOrPickPictureClickListener(this, 1));
        binding.closeBtn.setOnClickListener(new ToggleWednesdayOrBackClickListener(this, 1));
        binding.applyBtn.setOnClickListener(new ToggleThursdayOrSaveClickListener(this, 1));
        // Tied to the view lifecycle, so the observer is removed with the view and added again on
        // each onViewCreated.
        imageUriData.observe(getViewLifecycleOwner(), new ImageUriObserver(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without an Intent leave imageUri unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // requestCode is not checked, so any OK result carrying an Intent replaces the image;
            // an Intent without data throws on the next line.
            Uri selectedUri = data.getData();
            Objects.requireNonNull(selectedUri);
            this.imageUri = selectedUri;
            this.mutableImageUri.setValue(selectedUri);
        }
    }

    /**
     * Runs on the calling thread and performs decoding, scaling and file writing there before
     * saving and navigating back.
     */
    public static void saveCustomMix(final SaveCustomFragment fragment) {
        try {
            Uri savedUri;
            Uri imageUri = fragment.imageUri;
            if (imageUri == null) {
                savedUri = null;
            } else {
                String filename = imageUri.toString();
                int slashIndex = filename.lastIndexOf("/");
                // When there is no slash (-1), the whole Uri string is used as the file name.
                if (slashIndex != -1) {
                    filename = filename.substring(slashIndex + 1);
                }
                Bitmap originalImage = null;
                // Below API 28 the MediaStore helper decodes the image; from API 28 ImageDecoder
                // is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    originalImage = MediaStore.Images.Media.getBitmap(fragment.requireActivity().getContentResolver(), imageUri);
                } else {
                    ImageDecoder.Source source = ImageDecoder.createSource(fragment.requireActivity().getContentResolver(), imageUri);
                    originalImage = ImageDecoder.decodeBitmap(source);
                }
                int width = originalImage.getWidth();
                int height = originalImage.getHeight();
                // Crops a centred square whose side is the shorter dimension: 1200x800 gives x =
                // 600 - 400 = 200 and an 800x800 square; 800x1200 gives y = 200 instead.
                Bitmap croppedBitmap = width >= height ? Bitmap.createBitmap(originalImage, (originalImage.getWidth() / 2) - (originalImage.getHeight() / 2), 0, originalImage.getHeight(), originalImage.getHeight()) : Bitmap.createBitmap(originalImage, 0, (originalImage.getHeight() / 2) - (originalImage.getWidth() / 2), originalImage.getWidth(), originalImage.getWidth());
                int oWidth = croppedBitmap.getWidth();
                int oHeight = croppedBitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scales the square to 688 wide by 680 tall; for an 800x800 crop the factors are
                // 0.86 and 0.85, with bilinear filtering enabled below.
                matrix.postScale(((float) 688) / ((float) oWidth), ((float) 680) / ((float) oHeight));
                Bitmap bitmapResized = Bitmap.createBitmap(croppedBitmap, 0, 0, oWidth, oHeight, matrix, true);
                Context context = fragment.requireContext();
                // The app-specific external files directory is used, so the images need no storage
                // permission on current Android versions.
                File cw = new ContextWrapper(context).getExternalFilesDir(null);
                File file = new File(cw, "custom_mix_images");
                // The boolean result is ignored; an existing directory is fine, and a directory
                // that cannot be created surfaces as an IOException when the stream opens.
                file.mkdirs();
                File mypath = new File(file, filename + ".jpg");
                // try-with-resources closes the stream even when compress or flush fails; JPEG
                // quality 100 is the least lossy setting.
                try (OutputStream fos = new FileOutputStream(mypath)) {
                    bitmapResized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    // The stored Uri is the bare absolute file path with no scheme.
                    savedUri = Uri.parse(mypath.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write saves the mix without an image.
                    savedUri = null;
                }
            }
            FragmentSaveCustomBinding binding = fragment.binding;
            Objects.requireNonNull(binding);
            String customName = binding.customNameEt.getText().toString();
            // Reads the current value of the sounds LiveData; a null value ends in the
            // NullPointerException two lines down.
            List list = (List) ((SoundsViewModel) fragment.soundsViewModel.getValue()).sounds.getValue();
            // A fresh mutable copy, so later changes to the view model's list do not alter the
            // saved mix.
            List copy = list == null ? null : CollectionsKt.toMutableList(list);
            Objects.requireNonNull(copy);
            // The id is 0 and the category is fixed to Others; the image Uri may be null when no
            // image was picked or the write failed.
            Mix mix = new Mix(0L, customName, copy, savedUri, MixCategory.Others, false, true);
            ((MixesViewModel) fragment.mixViewModel.getValue()).handleEvent(new MixEvent.Save(mix));
            // Leaves the screen right after the Save event is dispatched.
            fragment.requireActivity().onBackPressed();
        } catch (Throwable thrown) {
            // Every throwable, including checked exceptions from decoding, propagates unchanged;
            // sneakyThrow always throws, so its return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from image decoding without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown as-is.
        throw (T) thrown;
    }
}
