package com.by.puppysmart.bean;

/**
 * One food of the feeding game: its picture, its picture while dragged, what it adds to the dog's
 * stats, and its category, which picks the command sent to the robot.
 */
public class FoodItem {
    /** Position + 1 of the food's name in R.array.feed_food. */
    public int index;
    public String name;
    public int drawable;
    public int dragDrawable;
    public int hunger;
    public int healthy;
    public int mood;
    public int category;
    /** How often this food was fed since the list was built. */
    public int count;

    public FoodItem(int index, String name, int drawable, int dragDrawable, int hunger, int healthy, int mood, int category) {
        this.index = index;
        this.name = name;
        this.drawable = drawable;
        this.dragDrawable = dragDrawable;
        this.hunger = hunger;
        this.healthy = healthy;
        this.mood = mood;
        this.category = category;
    }
}
