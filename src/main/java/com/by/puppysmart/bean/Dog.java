package com.by.puppysmart.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The virtual dog of the feeding game, stored by HappyDogDao. Stats run 0 to 100; the *Ticks
 * fields are the minutes left until the matching stat drops.
 */
@Entity
public class Dog {
    @Id
    public Long id;
    public float growth;
    public int hunger;
    public int healthy;
    public int mood;
    /** When the dog was adopted, in epoch milliseconds. */
    public long adoptTime;
    public boolean alive;
    /** When the feeding screen was last left, in epoch milliseconds. */
    public long time;
    public int hungerTicks;
    public int healthyTicks;
    public int moodTicks;
    public int growthTicks;
    public int level;

    public Dog(Long id, float growth, int hunger, int healthy, int mood, long adoptTime, boolean alive, long time,
               int hungerTicks, int healthyTicks, int moodTicks, int growthTicks, int level) {
        this.id = id;
        this.growth = growth;
        this.hunger = hunger;
        this.healthy = healthy;
        this.mood = mood;
        this.adoptTime = adoptTime;
        this.alive = alive;
        this.time = time;
        this.hungerTicks = hungerTicks;
        this.healthyTicks = healthyTicks;
        this.moodTicks = moodTicks;
        this.growthTicks = growthTicks;
        this.level = level;
    }
}
