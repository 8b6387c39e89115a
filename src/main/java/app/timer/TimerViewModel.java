package app.timer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import timer.TimerDuration;

public final class TimerViewModel extends ViewModel {
    /**
     * Starts as TimerDuration.Empty, so observers get a value before any time is picked.
     */
    public final MutableLiveData<TimerDuration> mutableTime = new MutableLiveData<>(TimerDuration.Empty.INSTANCE);
    public final MutableLiveData time = this.mutableTime;

    public final void setTime(TimerDuration timerTime) {
        Intrinsics.checkNotNullParameter(timerTime, "time");
        this.mutableTime.setValue(timerTime);
    }
}
