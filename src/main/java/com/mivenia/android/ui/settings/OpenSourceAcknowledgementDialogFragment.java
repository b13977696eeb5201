/*
 * Shows a full-screen dialog listing open-source projects by name and link. The list is built once
 * per view and shared by two users: a two-line ArrayAdapter that draws each entry, and a click
 * listener that opens the tapped entry's link in another app through a view intent. A done button
 * dismisses the dialog.
 */
package com.mivenia.android.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;

import java.util.LinkedList;
import java.util.List;

public class OpenSourceAcknowledgementDialogFragment extends AppCompatDialogFragment {

  public static final String TAG = "OpenSourceAcknowledgementDialogFragment";

  // Common

  public static OpenSourceAcknowledgementDialogFragment newInstance() {
    return new OpenSourceAcknowledgementDialogFragment();
  }

  // FragmentDialog Methods

  private List<NameAndLink> createListOfOpenSourceProjects() {
    // List order is both display order and position in the list view; a LinkedList makes
    // get(position) walk from one end, which is linear in the list's length.
    List<NameAndLink> ossProjects = new LinkedList<>();

    ossProjects.add(new NameAndLink("Table Fixed Headers", "https://github.com/InQBarna/TableFixHeaders"));
    ossProjects.add(new NameAndLink("Butterknife", "https://github.com/JakeWharton/butterknife"));
    ossProjects.add(new NameAndLink("A File Chooser", "https://github.com/iPaulPro/aFileChooser"));
    ossProjects.add(new NameAndLink("Retrofit", "https://github.com/square/retrofit"));
    ossProjects.add(new NameAndLink("OkHttp", "https://github.com/square/okhttp"));
    ossProjects.add(new NameAndLink("ORMLite", "https://github.com/j256/ormlite-android"));
    ossProjects.add(new NameAndLink("Zebra Crossing", "https://github.com/zxing/zxing/"));
    ossProjects.add(new NameAndLink("Android AppMsg", "https://github.com/johnkil/Android-AppMsg"));
    ossProjects.add(new NameAndLink("Android Saripaar", "https://github.com/ragunathjawahar/android-saripaar"));
    ossProjects.add(new NameAndLink("FragmentArgs", "https://github.com/sockeqwe/fragmentargs"));
    ossProjects.add(new NameAndLink("dd-plist", "https://code.google.com/p/plist/"));
    ossProjects.add(new NameAndLink("Timber", "https://github.com/JakeWharton/timber"));
    ossProjects.add(new NameAndLink("RxAndroid", "https://github.com/ReactiveX/RxAndroid"));
    ossProjects.add(new NameAndLink("Android Chips", "https://github.com/klinker41/android-chips"));
    ossProjects.add(new NameAndLink("Android Iconify", "https://github.com/JoanZapata/android-iconify"));
    ossProjects.add(new NameAndLink("Continuous Audiorecorder", "https://github.com/lassana/continuous-audiorecorder"));
    ossProjects.add(new NameAndLink("jsoup", "http://jsoup.org/"));
    ossProjects.add(new NameAndLink("Dagger", "https://github.com/google/dagger"));
    ossProjects.add(new NameAndLink("Dart", "https://github.com/f2prateek/dart"));
    ossProjects.add(new NameAndLink("Parceler", "https://github.com/johncarl81/parceler"));
    ossProjects.add(new NameAndLink("Realm", "https://realm.io/"));

    return ossProjects;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // setStyle must run here, before the dialog is created, for the style and theme to apply.
    super.onCreate(savedInstanceState);

    // Make the dialog full screen
    setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_open_source_acknowledgement, container, false);

    // View Binding
    final ListView ossList = view.findViewById(R.id.open_source_software_list);
    XVButton done = view.findViewById(R.id.oss_done);
    done.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    // Captured by both the adapter and the click listener, so a position in either always indexes
    // the same list.
    final List<NameAndLink> ossProjects = createListOfOpenSourceProjects();
    // The default ArrayAdapter fills a single TextView with toString, so getView is overridden to
    // set text1 to the name and text2 to the link.
    ArrayAdapter<NameAndLink> ossProjectAdapater = new ArrayAdapter<NameAndLink>(getContext(), android.R.layout.simple_list_item_2, ossProjects) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates a new one.
        View view = convertView;
        if (view == null) {
          view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }

        // An out-of-range position returns the row without updating its text.
        if (position >= 0 && position < ossProjects.size()) {
          NameAndLink nameAndLink = ossProjects.get(position);
          TextView oss = view.findViewById(android.R.id.text1);
          TextView link = view.findViewById(android.R.id.text2);
          oss.setText(nameAndLink.name);
          link.setText(nameAndLink.link);
        }
        return view;
      }
    };
    ossList.setAdapter(ossProjectAdapater);

    ossList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < ossProjects.size()) {
          NameAndLink nameAndLink = ossProjects.get(position);
          // startActivity throws ActivityNotFoundException if no installed app handles the parsed
          // link.
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nameAndLink.link));
          startActivity(browserIntent);
        }
      }
    });

    return view;
  }

  /**
   * Plain holder for one entry; its fields are public and read directly by the adapter and the
   * click listener.
   */
  public static class NameAndLink {
    public String name;
    public String link;

    public NameAndLink(String name, String link) {
      this.name = name;
      this.link = link;
    }
  }
}
