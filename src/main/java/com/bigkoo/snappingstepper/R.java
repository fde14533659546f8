package com.bigkoo.snappingstepper;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int max = 2130903476;
        public static final int min = 2130903516;
        public static final int mode = 2130903517;
        public static final int step = 2130903710;
        public static final int stepper_background = 2130903721;
        public static final int stepper_buttonBackground = 2130903722;
        public static final int stepper_contentBackground = 2130903723;
        public static final int stepper_contentTextColor = 2130903724;
        public static final int stepper_contentTextSize = 2130903725;
        public static final int stepper_leftButtonBackground = 2130903726;
        public static final int stepper_leftButtonResources = 2130903727;
        public static final int stepper_rightButtonBackground = 2130903728;
        public static final int stepper_rightButtonResources = 2130903729;
        public static final int text = 2130903769;
        public static final int value = 2130903855;
    }

    public static final class color {
        private color() {
        }

        public static final int cl_snappingstepper_button_normal = 2131034165;
        public static final int cl_snappingstepper_button_press = 2131034166;
        public static final int cl_snappingstepper_text = 2131034167;
        public static final int cl_snappingstepper_text_bg = 2131034168;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int snappingstepper_padding_button = 2131099918;
        public static final int snappingstepper_textSize = 2131099919;
        public static final int snappingstepper_width_button = 2131099920;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_snappingstepper_minus = 2131165406;
        public static final int ic_snappingstepper_plus = 2131165407;
        public static final int sl_snappingstepper_button = 2131165540;
    }

    public static final class id {
        private id() {
        }

        public static final int auto = 2131230812;
        public static final int custom = 2131230927;
        public static final int ivStepperMinus = 2131231113;
        public static final int ivStepperPlus = 2131231114;
        public static final int tvStepperContent = 2131231601;
    }

    public static final class layout {
        private layout() {
        }

        public static final int view_snappingstepper = 2131427676;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689499;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] SnappingStepper = {2130903476, 2130903516, 2130903517, 2130903710, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903769, 2130903855};
        public static final int SnappingStepper_max = 0;
        public static final int SnappingStepper_min = 1;
        public static final int SnappingStepper_mode = 2;
        public static final int SnappingStepper_step = 3;
        public static final int SnappingStepper_stepper_background = 4;
        public static final int SnappingStepper_stepper_buttonBackground = 5;
        public static final int SnappingStepper_stepper_contentBackground = 6;
        public static final int SnappingStepper_stepper_contentTextColor = 7;
        public static final int SnappingStepper_stepper_contentTextSize = 8;
        public static final int SnappingStepper_stepper_leftButtonBackground = 9;
        public static final int SnappingStepper_stepper_leftButtonResources = 10;
        public static final int SnappingStepper_stepper_rightButtonBackground = 11;
        public static final int SnappingStepper_stepper_rightButtonResources = 12;
        public static final int SnappingStepper_text = 13;
        public static final int SnappingStepper_value = 14;
    }
}
