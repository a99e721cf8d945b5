package com.video.music.slideshowmaker.textonphoto.screen.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import app.editor.callback.FontCallback;
import app.editor.callback.HighlightCallback;
import app.editor.callback.SpacingCallback;
import app.editor.callback.TextFormatCallback;
import app.editor.fragment.FontPickerFragment;
import app.editor.fragment.HighlightFragment;
import app.editor.fragment.SpacingFragment;
import app.editor.fragment.TextFormatFragment;
import app.sticker.StickerPagerFragment;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditor;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorHelper;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorTouchListener;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorView;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.ViewGestureListener;
import com.video.music.slideshowmaker.textonphoto.widget.TextContainerLayout;
import com.video.slideshowmaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import editor.EditorCallback;
import editor.StickerTag;
import editphoto.EditPagerAdapter;
import editphoto.FontSizeNotifier;
import editphoto.ImageAlphaListener;
import editphoto.RotationListener;
import editphoto.SaveFinishListener;
import editphoto.SaveSuccessListener;
import editphoto.StatusBarPaddingListener;
import editphoto.TabColorListener;
import editphoto.TabSelectionListener;
import listeners.OnOffsetChangedListener;
import listeners.TextColorListener;
import motion.IntAnimation;
import sticker.HideControlsRunnable;
import ui.editor.EmojiFragment;
import ui.editor.OverlaysFragment;
import ui.editor.TextColorFragment;

/**
 * Photo editor: shows the photo opened from the picker (data Uri, int extra POSITION), places
 * typed text, emoji, stickers and overlays over it, styles the current text from the tool tabs and
 * saves the result.
 */
public class EditPhotoActivity extends AppCompatActivity implements FontCallback, HighlightCallback,
        SpacingCallback, TextFormatCallback, TextColorListener, EmojiFragment.OnEmojiSelectedListener,
        StickerPagerFragment.StickerPageListener, OverlaysFragment.OverlayCallback, EditorCallback {

    public static final String EXTRA_POSITION = "POSITION";
    /**
     * Most items that may be placed over the photo at once.
     */
    public static final int MAX_ITEMS = 6;

    public static Typeface defaultTypeface = Typeface.DEFAULT;

    public int highlightColor = Color.TRANSPARENT;
    /**
     * Two hex digits of the highlight's alpha.
     */
    public String highlightAlpha = "FF";
    /**
     * Alpha, 0 to 255, of the current text's colour.
     */
    public int textAlpha = 255;
    /**
     * Items placed over the photo now.
     */
    public int itemCount;
    /**
     * The photo's position in the picker, or -1 when opened without one.
     */
    public int itemPosition = -1;
    public int selectedTab;

    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    /**
     * The current text item: its highlight container and its text view, which the text tools
     * style; currentTextView is the same view.
     */
    public TextContainerLayout textContainer;
    public TextView textView;
    public TextView currentTextView;
    public View textItem;
    /**
     * The overlay shown over the photo and its untinted image.
     */
    public ImageView imageView;
    public Bitmap imageSource;
    public View rotationView;
    public View contentLayout;
    public FrameLayout otherTabsLayout;
    public RelativeLayout firstTabLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EditText textInput;
    public EditPagerAdapter pagerAdapter;
    public List<OnOffsetChangedListener> onOffsetChangedListenerList = new ArrayList<>();
    public FontSizeNotifier fontSizeNotifier;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Last keyboard height handed on, so only changes are forwarded.
     */
    public int keyboardHeight = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed items are not kept across a restart, and restored tool fragments would lack
        // their callbacks: the editor always starts afresh from its intent.
        super.onCreate(null);
        setContentView(R.layout.act_edit_photo);
        itemPosition = getIntent().getIntExtra(EXTRA_POSITION, -1);

        contentLayout = findViewById(R.id.contentLayout);
        photoEditorView = findViewById(R.id.photoEditorView);
        imageView = findViewById(R.id.imgOverlay);
        // The overlay covers exactly the photo, whose view has id 1.
        RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        overlayParams.addRule(RelativeLayout.ALIGN_TOP, photoEditorView.source.getId());
        overlayParams.addRule(RelativeLayout.ALIGN_BOTTOM, photoEditorView.source.getId());
        rotationView = findViewById(R.id.imgSaving);
        firstTabLayout = findViewById(R.id.firstTabLayout);
        otherTabsLayout = findViewById(R.id.otherTabsLayout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        textInput = findViewById(R.id.edtText);

        photoEditor = new PhotoEditor(this, photoEditorView, this);
        Bitmap photo = loadPhoto(getIntent().getData());
        if (photo != null) {
            photoEditorView.source.setImageBitmap(photo);
        }
        newTextItem();
        defaultTypeface = textView.getTypeface();

        setUpTabs();
        findViewById(R.id.btnAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText(textInput.getText().toString());
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        onOffsetChangedListenerList.add(new StatusBarPaddingListener(this));
        fontSizeNotifier = new FontSizeNotifier(this);
        final View root = findViewById(R.id.rootLayout);
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard covers what the visible frame no longer reaches; FontSizeNotifier
                // clamps the value.
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight() - visible.bottom;
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    fontSizeNotifier.onOffsetChanged(height);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onDestroy() {
        findViewById(R.id.rootLayout).getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        photoEditor.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Tab 0 is text entry; tabs 1 to 8 show the pager's page one below their position.
     */
    public void setUpTabs() {
        FontPickerFragment fontFragment = new FontPickerFragment();
        fontFragment.callback = this;
        TextColorFragment colorFragment = new TextColorFragment();
        colorFragment.callback = this;
        HighlightFragment highlightFragment = new HighlightFragment();
        highlightFragment.callback = this;
        SpacingFragment spacingFragment = new SpacingFragment();
        spacingFragment.callback = this;
        TextFormatFragment formatFragment = new TextFormatFragment();
        formatFragment.editor = this;
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.listener = this;
        StickerPagerFragment stickerFragment = new StickerPagerFragment();
        stickerFragment.stickerListener = this;
        OverlaysFragment overlaysFragment = new OverlaysFragment();
        overlaysFragment.listener = this;

        pagerAdapter = new EditPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(fontFragment, getString(R.string.tab_font));
        pagerAdapter.addFragment(colorFragment, getString(R.string.tab_color));
        pagerAdapter.addFragment(highlightFragment, getString(R.string.tab_highlight));
        pagerAdapter.addFragment(spacingFragment, getString(R.string.tab_spacing));
        pagerAdapter.addFragment(formatFragment, getString(R.string.tab_format));
        pagerAdapter.addFragment(emojiFragment, getString(R.string.tab_emoji));
        pagerAdapter.addFragment(stickerFragment, getString(R.string.tab_sticker));
        pagerAdapter.addFragment(overlaysFragment, getString(R.string.tab_overlay));
        viewPager.setAdapter(pagerAdapter);

        addTab(getString(R.string.tab_text));
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(pagerAdapter.getPageTitle(i).toString());
        }
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        tabLayout.addOnTabSelectedListener(new TabColorListener(this));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() > 0) {
                    viewPager.setCurrentItem(tab.getPosition() - 1, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens on the text-entry tab, through the listeners above.
        tabLayout.getTabAt(0).select();
    }

    public void addTab(String title) {
        // Each tab gets its own drawable, since the tab listeners tint icons one by one.
        tabLayout.addTab(tabLayout.newTab().setText(title)
                .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_editor_tab).mutate()), false);
    }

    /**
     * Reads the photo; null when the Uri is missing or unreadable.
     */
    public Bitmap loadPhoto(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, R.string.editor_open_failed, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Builds a text item and makes it the one the text tools style; it is placed by addText.
     */
    public void newTextItem() {
        selectTextItem(photoEditor.createView(StickerTag.TEXT));
        textView.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, textAlpha));
    }

    /**
     * Makes the text item the one the text tools style.
     */
    public void selectTextItem(View item) {
        textItem = item;
        textContainer = item.findViewById(R.id.textContainer);
        textView = item.findViewById(R.id.tvPhotoEditorText);
        currentTextView = textView;
    }

    /**
     * Places the typed text over the photo as a new item, refused past the item limit; the
     * current text item is used while it is not placed yet.
     */
    public void addText(String text) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.editor_empty_text, Toast.LENGTH_SHORT).show();
            return;
        }
        if (itemCount >= MAX_ITEMS) {
            Toast.makeText(this, R.string.max_item, Toast.LENGTH_SHORT).show();
            return;
        }
        if (textItem.getParent() != null) {
            newTextItem();
        }
        textView.setText(text);
        final View item = textItem;
        // Its edit control makes a placed text the current one again.
        item.findViewById(R.id.imgPhotoEditorAlign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextItem(item);
            }
        });
        placeItem(item);
        textInput.setText("");
    }

    /**
     * Keeps the colour and repaints the highlight with the current highlightAlpha.
     */
    public void setHighlightColor(int color) {
        highlightColor = color;
        String colorHex = String.format("%06X", Integer.valueOf(color & 0xffffff));
        textContainer.getDelegate().color = Color.parseColor("#" + highlightAlpha + colorHex);
        textContainer.getDelegate().refresh();
    }

    /**
     * Colours the current text, keeping textAlpha.
     */
    public void applyTextColor(int color) {
        currentTextView.setTextColor(ColorUtils.setAlphaComponent(color, textAlpha));
    }

    /**
     * 1 left, 2 centre, 3 right.
     */
    public void setTextAlign(int align) {
        int gravity;
        if (align == 1) {
            gravity = Gravity.START;
        } else if (align == 3) {
            gravity = Gravity.END;
        } else {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * 1 bold italic, 2 bold, 3 italic, 4 normal (on the current typeface), 5 all caps on, 6 off.
     */
    public void setTextStyle(int style) {
        switch (style) {
            case 1:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD_ITALIC));
                break;
            case 2:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                break;
            case 3:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.ITALIC));
                break;
            case 4:
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                break;
            case 5:
                textView.setAllCaps(true);
                break;
            case 6:
                textView.setAllCaps(false);
                break;
        }
    }

    /**
     * Places the picked sticker drawable over the photo as an image item with the same controls
     * and gestures as the emoji, refused past the item limit.
     */
    public void addSticker(int drawableId) {
        if (itemCount >= MAX_ITEMS) {
            Toast.makeText(this, R.string.max_item, Toast.LENGTH_SHORT).show();
            return;
        }
        photoEditor.brushDrawingView.setBrushDrawingMode(false);
        View item = photoEditor.createView(StickerTag.IMAGE);
        ImageView image = item.findViewById(R.id.imgPhotoEditorImage);
        image.setImageResource(drawableId);
        placeItem(item);
    }

    /**
     * Adds the item over the photo with its controls shown, hidden again 2.5 s later, and the
     * move/scale/turn gestures.
     */
    private void placeItem(View item) {
        View remove = item.findViewById(R.id.imgPhotoEditorClose);
        View edit = item.findViewById(R.id.imgPhotoEditorAlign);
        View zoom = item.findViewById(R.id.imgPhotoEditorZoom);
        FrameLayout border = item.findViewById(R.id.frmBorder);
        ViewGestureListener gestures = new ViewGestureListener(photoEditor, remove, edit, zoom, border,
                new HideControlsRunnable(remove, edit, zoom, border));
        gestures.showControls();
        PhotoEditorTouchListener touch = photoEditor.newTouchListener();
        touch.listener = gestures;
        item.setOnTouchListener(touch);
        photoEditor.addView(item);
    }

    /**
     * Shows the picked overlay, untinted, over the photo and fades it in; its image is kept in
     * imageSource for the colour tools.
     */
    public void showOverlay(int drawableId) {
        imageSource = BitmapFactory.decodeResource(getResources(), drawableId);
        imageView.setImageBitmap(imageSource);
        imageView.setVisibility(View.VISIBLE);
        IntAnimation.start(0, 255, 500L, new ImageAlphaListener(this));
    }

    /**
     * Shows the saving mark and turns it once while the photo is written.
     */
    public void showSaving() {
        rotationView.setVisibility(View.VISIBLE);
        IntAnimation.start(0, 360, 1000L, new RotationListener(this));
    }

    @Override
    public void onItemCountChanged(int count) {
        itemCount = count;
    }

    /**
     * Saves the photo with its items; opened from the picker the result goes back to it.
     */
    public void save() {
        PhotoEditorHelper.SaveListener listener;
        if (itemPosition >= 0) {
            listener = new SaveSuccessListener(this);
        } else {
            listener = new SaveFinishListener(this);
        }
        showSaving();
        new PhotoEditorHelper(photoEditor).save(listener);
    }
}
