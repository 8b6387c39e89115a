/*
 * One Room access interface for mix rows. The plain reads return a snapshot once; the LiveData
 * reads stay live while observed.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.entities.MixEntity;

/**
 * Reads and writes of the mixes table; the LiveData reads follow every change of the table.
 */
public interface MixDao {
    List<MixEntity> getAllMixes();

    LiveData<List<MixEntity>> getAllMixesLiveData();

    /**
     * Looks a mix up by its long id, the same key deleteMix takes.
     */
    MixEntity getMix(long id);

    LiveData<MixEntity> getMixLiveData(long id);

    void insertMix(MixEntity mix);

    void insertMixes(List<MixEntity> mixes);

    void deleteMix(long id);
}
