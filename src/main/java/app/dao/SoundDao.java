/*
 * Declares bulk insert and a full read of stored sound entities.
 */
package app.dao;

import java.util.List;

import app.entities.SoundEntity;

public interface SoundDao {
    void insertSounds(List<SoundEntity> sounds);

    List<SoundEntity> getAllSounds();

}
