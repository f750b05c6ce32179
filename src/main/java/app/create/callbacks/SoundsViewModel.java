/*
 * Holds the sound list, a loading flag and a message as LiveData, plus a plain list of sound items
 * that starts empty.
 */
package app.create.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fp.stickerbox.prank.api.response.SoundsResponseItem;

import java.util.ArrayList;
import java.util.List;

public final class SoundsViewModel extends ViewModel {

    public final MutableLiveData<List<SoundsResponseItem>> soundsData;

    public final MutableLiveData<List<SoundsResponseItem>> sounds;

    public final MutableLiveData<Boolean> loadingData;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> messageData;
    public final MutableLiveData<String> message;
    public List<SoundsResponseItem> soundItems;

    public SoundsViewModel() {
        // Each pair of fields, such as soundsData and sounds, refers to one MutableLiveData, so a
        // value set through either is seen by observers of both.
        MutableLiveData<List<SoundsResponseItem>> soundsData = new MutableLiveData<>();
        this.soundsData = soundsData;
        this.sounds = soundsData;
        MutableLiveData<Boolean> flagData = new MutableLiveData<>();
        this.loadingData = flagData;
        this.loading = flagData;
        MutableLiveData<String> textData = new MutableLiveData<>();
        this.messageData = textData;
        this.message = textData;
        this.soundItems = new ArrayList();
    }
}
