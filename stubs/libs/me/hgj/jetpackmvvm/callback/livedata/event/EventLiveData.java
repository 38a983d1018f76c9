// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): LiveData for events, not replayed to new observers.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** An observer gets only the values set after it started observing. */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Observes for as long as the fragment's view lives. */
    public void observeInFragment(Fragment fragment, Observer<T> observer) {
        observeFrom(fragment.getViewLifecycleOwner(), observer);
    }

    public void observeInActivity(AppCompatActivity activity, Observer<T> observer) {
        observeFrom(activity, observer);
    }

    private void observeFrom(LifecycleOwner owner, Observer<T> observer) {
        int start = version;
        observe(owner, value -> {
            if (version > start) {
                observer.onChanged(value);
            }
        });
    }
}
