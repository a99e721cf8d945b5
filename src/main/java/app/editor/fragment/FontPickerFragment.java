/*
 * Shows a fixed, hard-coded list of font file names as a four-column grid. Each time the view is
 * created, it rebuilds the name list and sets up the RecyclerView with a grid layout. It then
 * hands the list to a FontAdapter with this fragment as the click listener, so taps on grid cells
 * come back to this fragment. List order is grid order: position 0 is the top-left cell.
 */
package app.editor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.FontAdapter;
import app.editor.callback.FontCallback;

import com.video.slideshowmaker.R;

import java.util.ArrayList;

public class FontPickerFragment extends Fragment implements FontAdapter.OnFontClickListener {

    /**
     * Grid of font cells; assigned in onCreateView, so it is null before the view exists.
     */
    public RecyclerView fontList;
    /**
     * Public and not assigned anywhere in this fragment, so it stays null until set from outside.
     */
    public FontCallback callback;
    /**
     * Raw list of font file names as plain strings; each entry keeps its spaces, case and
     * extension exactly as written.
     */
    public ArrayList fonts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_text_font, container, false);
        // A fresh list on every onCreateView, so recreating the view yields the same 65 entries
        // again rather than a list that keeps growing.
        fonts = new ArrayList();
        fonts.add("san_regular.ttf");
        fonts.add("aamain.otf");
        fonts.add("AndesRoundedLight.otf");
        fonts.add("Auther Typeface.otf");
        fonts.add("BalihoScript.otf");
        fonts.add("Blooming Elegant Hand1.otf");
        fonts.add("BloomingElegant1.otf");
        fonts.add("BreeSerif.otf");
        fonts.add("Butcherandblock.otf");
        fonts.add("Cucho.otf");
        fonts.add("EnyoSerif-Medium.otf");
        fonts.add("Fairy Tales.otf");
        fonts.add("Fester Bold.otf");
        fonts.add("Fetridge.otf");
        fonts.add("FS Fabrizio.ttf");
        fonts.add("Gotham-Medium.otf");
        fonts.add("HapnaSlabSerif-Light.otf");
        fonts.add("Helena.otf");
        fonts.add("Hipsteria.ttf");
        fonts.add("iCiel Alina.otf");
        fonts.add("iCiel Altus.otf");
        fonts.add("iCiel Brush Up.ttf");
        fonts.add("iciel Cadena.ttf");
        fonts.add("iCiel Ciaobella.otf");
        fonts.add("iCiel Crocante.otf");
        fonts.add("iCiel Finch bold.otf");
        fonts.add("iCiel Grandma.otf");
        fonts.add("iCiel Kermel.otf");
        fonts.add("iCiel Koni Black.otf");
        fonts.add("iCiel LachicPro.otf");
        fonts.add("iCiel LaChicProShaded.otf");
        fonts.add("iCiel Pacifico.otf");
        fonts.add("iCiel Qiber.otf");
        fonts.add("iCiel Rukola.otf");
        fonts.add("iCiel Simplifica.otf");
        fonts.add("iCiel TALUHLA.otf");
        fonts.add("iCielAmerigraf.otf");
        fonts.add("iCielBambola.otf");
        fonts.add("iCielCadena.otf");
        fonts.add("iCielLiebeErika.otf");
        fonts.add("iCielLOUSIANE.otf");
        fonts.add("iCielPanton-BlackItalic.otf");
        fonts.add("iCielParisSerif-Bold.otf");
        fonts.add("iCielPequena.otf");
        fonts.add("iCielSoupofJustice.otf");
        fonts.add("Kermel-regular.ttf");
        fonts.add("Latinotype - Queulat Uni.otf");
        fonts.add("LesFruits.ttf");
        fonts.add("Mijas-Ultra.otf");
        fonts.add("Nabila.ttf");
        fonts.add("Pony.ttf");
        fonts.add("QX_LatypeCondensed.ttf");
        fonts.add("Sanelma.otf");
        fonts.add("SanFranciscoDisplay-Medium.otf");
        fonts.add("ShowcaseSans.ttf");
        fonts.add("Smoothy-Cursive.ttf");
        fonts.add("Smoothy-Sans.ttf");
        fonts.add("Stringfellows.otf");
        fonts.add("SVN-Candlescript-Pro.otf");
        fonts.add("SVN-Goldeye Type.ttf");
        fonts.add("SVN-Journey-Bold.otf");
        fonts.add("SVN-Pepper-Hands.ttf");
        fonts.add("SVN-The Carpenter Regular.otf");
        fonts.add("UVF LH Line1 Sans Thin.ttf");
        fonts.add("zitroneFY.otf");

        fontList = (RecyclerView) view.findViewById(R.id.recycler_font);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        fontList.setHasFixedSize(true);
        // Four columns: the 65 names fill 16 full rows plus a last row holding a single cell, 17
        // rows in all.
        fontList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        FontAdapter adapter = new FontAdapter(getActivity(), this, fonts);
        fontList.setAdapter(adapter);
        return view;
    }

}
