/*
 * A body-composition report in one reply: the analyser type, one object per measured group, the
 * year's fat-rate points, and a health suggestion in text. The numeric fields are primitives, so a
 * value the reply leaves out reads as 0, not null. Only a whole group can be missing.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

/**
 * type: 1 t8 analyser, 2 e3 analyser. Each data group (fat, bmi, temper, whr) is null when not measured.
 */
public class BodyComposition {
    int type;
    Fat fat;
    Bmi bmi;
    Temper temper;
    Whr whr;
    /**
     * The points for the annual fat-rate chart, one FatRateModel each.
     */
    List<FatRateModel> fatyear;
    String healthSuggest;

    public int getType() {
        return type;
    }

    public Fat getFat() {
        return fat;
    }

    public Bmi getBmi() {
        return bmi;
    }

    public Temper getTemper() {
        return temper;
    }

    public Whr getWhr() {
        return whr;
    }

    public List<FatRateModel> getFatyear() {
        return fatyear;
    }

    public String getHealthSuggest() {
        return healthSuggest;
    }

    /**
     * Fat and muscle for each arm, each leg and the body, then whole-body figures. These include
     * three adjustment values, followed by physique and shape as text labels. basicMetaBolism and
     * viscera are whole numbers; the rest are decimals.
     */
    public static class Fat {
        double leftArmMuscle;
        double leftArmFat;
        double leftLegMuscle;
        double leftLegFat;
        double rightArmMuscle;
        double rightArmFat;
        double rightLegMuscle;
        double rightLegFat;
        double bodyMuscle;
        double bodyFat;
        int basicMetaBolism;
        double fat;
        double muscle;
        double waterRate;
        int viscera;
        double weightAdjust;
        double fatAdjust;
        double muscleAdjust;
        double exceptFat;
        double water;
        double fic;
        double foc;
        double protein;
        double bmc;
        double fatRate;
        String physique;
        String shape;

        public double getLeftArmMuscle() {
            return leftArmMuscle;
        }

        public double getLeftArmFat() {
            return leftArmFat;
        }

        public double getLeftLegMuscle() {
            return leftLegMuscle;
        }

        public double getLeftLegFat() {
            return leftLegFat;
        }

        public double getRightArmMuscle() {
            return rightArmMuscle;
        }

        public double getRightArmFat() {
            return rightArmFat;
        }

        public double getRightLegMuscle() {
            return rightLegMuscle;
        }

        public double getRightLegFat() {
            return rightLegFat;
        }

        public double getBodyMuscle() {
            return bodyMuscle;
        }

        public double getBodyFat() {
            return bodyFat;
        }

        public int getBasicMetaBolism() {
            return basicMetaBolism;
        }

        public double getFat() {
            return fat;
        }

        public double getMuscle() {
            return muscle;
        }

        public double getWaterRate() {
            return waterRate;
        }

        public int getViscera() {
            return viscera;
        }

        public double getWeightAdjust() {
            return weightAdjust;
        }

        public double getFatAdjust() {
            return fatAdjust;
        }

        public double getMuscleAdjust() {
            return muscleAdjust;
        }

        public double getExceptFat() {
            return exceptFat;
        }

        public double getWater() {
            return water;
        }

        public double getFic() {
            return fic;
        }

        public double getFoc() {
            return foc;
        }

        public double getProtein() {
            return protein;
        }

        public double getBmc() {
            return bmc;
        }

        public double getFatRate() {
            return fatRate;
        }

        public String getPhysique() {
            return physique;
        }

        public String getShape() {
            return shape;
        }
    }

    /**
     * Ideal weight beside the measured weight and height, all as decimals.
     */
    public static class Bmi {
        double idealWeight;
        double weight;
        double height;

        public double getIdealWeight() {
            return idealWeight;
        }

        public double getWeight() {
            return weight;
        }

        public double getHeight() {
            return height;
        }
    }

    /**
     * The measured temperature as a decimal.
     */
    public static class Temper {
        double temperature;

        public double getTemperature() {
            return temperature;
        }
    }

    /**
     * Waist and hip lines, kept as two separate decimals.
     */
    public static class Whr {
        double waistLine;
        double hipLine;

        public double getWaistLine() {
            return waistLine;
        }

        public double getHipLine() {
            return hipLine;
        }
    }

    /**
     * One point of the annual fat-rate chart; the chart page reads it as JSON.
     */
    public static class FatRateModel {
        String date;
        /**
         * This fatRate is an int, while Fat.fatRate is a double, so a decimal rate must be
         * converted before it is placed here.
         */
        int fatRate;
        int index;

        /**
         * It has no getters. If the chart's JSON is built from its fields, renaming date, fatRate
         * or index changes the keys the chart page sees.
         */
        public FatRateModel(String date, int fatRate, int index) {
            this.date = date;
            this.fatRate = fatRate;
            this.index = index;
        }
    }
}
