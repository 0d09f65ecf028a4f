package org.telegram.dark.Helper;

import java.util.Random;

public class RandomHelper {

    
    public static int getRandomNumber(){
        // Uniform over 1 to 99999 inclusive.
        return  randInt(1,99999);
    }

    /**
     * Both bounds are inclusive. max - min + 1 must be positive, so min must not exceed max and
     * the span must fit in an int.
     */
    public static int randInt(int min, int max) {
        // NOTE: Usually    this should be a field rather than a method
        // variable so that it is not re-seeded every    call.
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive

        return rand.nextInt((max - min) + 1) + min;
    }
    
}
