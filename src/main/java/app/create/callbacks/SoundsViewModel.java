package app.create.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import com.fp.stickerbox.prank.api.response.SoundsResponseItem;

import java.util.ArrayList;
import java.util.List;

public final class SoundsViewModel extends ViewModel {

    public final v_2<List<SoundsResponseItem>> soundsLiveData;

    public final v_2<List<SoundsResponseItem>> sounds;

    public final v_2<Boolean> flagLiveData;
    public final v_2<Boolean> flag;
    public final v_2<String> textLiveData;
    public final v_2<String> text;
    public List<SoundsResponseItem> soundList;

    public SoundsViewModel() {
        // Each pair of fields shares one object, so a value set through one field is seen through
        // the other.
        v_2<List<SoundsResponseItem>> soundsData = new v_2<>();
        this.soundsLiveData = soundsData;
        this.sounds = soundsData;
        v_2<Boolean> flagData = new v_2<>();
        this.flagLiveData = flagData;
        this.flag = flagData;
        v_2<String> textData = new v_2<>();
        this.textLiveData = textData;
        this.text = textData;
        // Starts as an empty list, never null, before any sounds are loaded.
        this.soundList = new ArrayList();
    }
}
