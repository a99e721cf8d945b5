/*
 * Pager adapter backed by two parallel lists, page fragments and their tab titles, which only
 * addFragment fills.
 */
package editphoto;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class EditPagerAdapter extends FragmentPagerAdapter {
   /**
    * Index i here pairs with index i in titles; getCount uses this list's size.
    */
   public ArrayList<Fragment> fragments;
   public ArrayList<String> titles;

   public EditPagerAdapter(FragmentManager manager) {
      super(manager);
      this.fragments = new ArrayList<>(5);
      this.titles = new ArrayList<>();
   }

   public final void addFragment(Fragment fragment, String title) {
      this.fragments.add(fragment);
      this.titles.add(title);
   }

   /**
    * The empty body skips FragmentPagerAdapter's detaching, so pages that scroll away keep their
    * fragments attached.
    */
   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
   }

   @Override
   public final int getCount() {
      return this.fragments.size();
   }

   @Override
   public final Fragment getItem(int position) {
      ArrayList<Fragment> list = this.fragments;
      Fragment fragment;
      // Returns null only if the public field has been set to null; an index outside the list
      // still throws.
      if (list != null) {
         fragment = list.get(position);
      } else {
         fragment = null;
      }

      return fragment;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      return this.titles.get(position);
   }
}
