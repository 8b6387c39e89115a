package app.timer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import s3.i;

public final class TimerViewModel extends ViewModel {
    /**
     * Starts as TimerTime.Empty, so observers get a value before any time is picked.
     */
    public final MutableLiveData<TimerTime> mutableTime = new MutableLiveData<>(TimerTime.Empty.INSTANCE);
    public final MutableLiveData time = this.mutableTime;

    public final void setTime(TimerTime timerTime) {
        i.f(timerTime, "time");
        this.mutableTime.j(timerTime);
    }
}
