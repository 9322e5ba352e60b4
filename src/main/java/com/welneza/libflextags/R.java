package com.welneza.libflextags;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int alignContent = 2130968639;
        public static final int alignItems = 2130968640;
        public static final int dividerDrawable = 2130969054;
        public static final int dividerDrawableHorizontal = 2130969055;
        public static final int dividerDrawableVertical = 2130969056;
        public static final int flexDirection = 2130969173;
        public static final int flexWrap = 2130969174;
        public static final int justifyContent = 2130969328;
        public static final int layout_alignSelf = 2130969343;
        public static final int layout_flexBasisPercent = 2130969398;
        public static final int layout_flexGrow = 2130969399;
        public static final int layout_flexShrink = 2130969400;
        public static final int layout_maxHeight = 2130969411;
        public static final int layout_maxWidth = 2130969412;
        public static final int layout_minHeight = 2130969413;
        public static final int layout_minWidth = 2130969414;
        public static final int layout_order = 2130969416;
        public static final int layout_wrapBefore = 2130969420;
        public static final int maxLine = 2130969502;
        public static final int showDivider = 2130970211;
        public static final int showDividerHorizontal = 2130970212;
        public static final int showDividerVertical = 2130970213;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FlexboxLayout = new int[]{
                attr.alignContent,
                attr.alignItems,
                attr.dividerDrawable,
                attr.dividerDrawableHorizontal,
                attr.dividerDrawableVertical,
                attr.flexDirection,
                attr.flexWrap,
                attr.justifyContent,
                attr.maxLine,
                attr.showDivider,
                attr.showDividerHorizontal,
                attr.showDividerVertical
        };

        public static final int[] FlexboxLayout_Layout = new int[]{
                attr.layout_alignSelf,
                attr.layout_flexBasisPercent,
                attr.layout_flexGrow,
                attr.layout_flexShrink,
                attr.layout_maxHeight,
                attr.layout_maxWidth,
                attr.layout_minHeight,
                attr.layout_minWidth,
                attr.layout_order,
                attr.layout_wrapBefore
        };

        public static final int FlexboxLayout_alignContent = 0;
        public static final int FlexboxLayout_alignItems = 1;
        public static final int FlexboxLayout_dividerDrawable = 2;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 3;
        public static final int FlexboxLayout_dividerDrawableVertical = 4;
        public static final int FlexboxLayout_flexDirection = 5;
        public static final int FlexboxLayout_flexWrap = 6;
        public static final int FlexboxLayout_justifyContent = 7;
        public static final int FlexboxLayout_maxLine = 8;
        public static final int FlexboxLayout_showDivider = 9;
        public static final int FlexboxLayout_showDividerHorizontal = 10;
        public static final int FlexboxLayout_showDividerVertical = 11;
        public static final int FlexboxLayout_Layout_layout_alignSelf = 0;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 1;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 2;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 3;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 4;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 5;
        public static final int FlexboxLayout_Layout_layout_minHeight = 6;
        public static final int FlexboxLayout_Layout_layout_minWidth = 7;
        public static final int FlexboxLayout_Layout_layout_order = 8;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
    }

    public static final class id {
        private id() {
        }

        public static final int auto = 2131361907;
        public static final int baseline = 2131361926;
        public static final int center = 2131362001;
        public static final int column = 2131362040;
        public static final int column_reverse = 2131362041;
        public static final int flex_end = 2131362166;
        public static final int flex_start = 2131362167;
        public static final int nowrap = 2131362455;
        public static final int row = 2131362598;
        public static final int row_reverse = 2131362600;
        public static final int space_around = 2131362712;
        public static final int space_between = 2131362713;
        public static final int space_evenly = 2131362714;
        public static final int stretch = 2131362753;
        public static final int wrap = 2131362948;
        public static final int wrap_reverse = 2131362951;
    }
}
