/*
 * Draws a semicircular gauge: a gray background arc over the top half of a square, a
 * gradient-shaded progress arc sweeping clockwise from its left end in proportion to current over
 * max progress, an optional two-part marker at the progress end and an optional label with the raw
 * progress value and a percent sign. Constructors build the paints, then apply XML attributes.
 * onSizeChanged derives the arc's square from the view size and rebuilds the gradient, whose
 * endpoints depend on that square. onDraw reads the shared fields, and each setter updates them
 * and calls invalidate so the next draw uses the new values.
 */
package com.sellelia.eldly.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.sellelia.eldly.R;

public class ArcProgressBar extends View {
    private static final String TAG = "arcprogress";
    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF arcRect = new RectF();
    private float strokeWidth = 20f;
    private int startAngle = 180; // 起始角度（右侧为0度）
    private int sweepAngle = 180; // 扫过的角度
    private int maxProgress = 100;
    private int currentProgress = 0;
    private int[] gradientColors = {Color.RED, Color.YELLOW, Color.GREEN};
    /**
     * Must have the same length as gradientColors, since LinearGradient rejects position arrays of
     * a different length.
     */
    private float[] gradientPositions = {0f, 0.5f, 1f};
    private Shader gradientShader;
    // 指示点样式配置
    private Paint indicatorPaint;
    private boolean showIndicator = true;
    private Context context;

    // 中间数字显示
    private Paint textPaint;
    private boolean showText = true;
    private Bitmap bitmap;

    public ArcProgressBar(Context context) {
        super(context);
        // Stored before init runs, because init reads resources through this context.
        this.context = context;
        init();
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Runs after init so attribute values overwrite the default stroke widths and colors that
        // init set on the paints.
        parseAttributes(context, attrs);
    }

    private void init(){
        // 背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        backgroundPaint.setAntiAlias(true);

        // 进度条画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // 指示点画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#20E2FF"));
        indicatorPaint.setStrokeWidth(10);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(48);
        textPaint.setTextAlign(Paint.Align.CENTER);

        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bitmap_circle);
    }

    private void parseAttributes(Context context, AttributeSet attrs){
        // 从XML属性加载配置
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar,0,0);
        try{
            strokeWidth = ta.getDimension(R.styleable.ArcProgressBar_strokeWidth,strokeWidth);
            backgroundPaint.setStrokeWidth(strokeWidth);
            progressPaint.setStrokeWidth(strokeWidth);
            currentProgress = ta.getInt(R.styleable.ArcProgressBar_progress,currentProgress);
            maxProgress = ta.getInt(R.styleable.ArcProgressBar_maxProgress,maxProgress);
            showIndicator = ta.getBoolean(R.styleable.ArcProgressBar_showIndicator, showIndicator);
            showText = ta.getBoolean(R.styleable.ArcProgressBar_showText, showText);

            int bgColor = ta.getColor(R.styleable.ArcProgressBar_backgroundColor, Color.LTGRAY);
            backgroundPaint.setColor(bgColor);

            int progressColor = ta.getColor(R.styleable.ArcProgressBar_progressColor2, Color.WHITE);
            progressPaint.setColor(progressColor);
        }finally {
            ta.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算弧线的矩形区域（上半圆）
        final float left = (getWidth()-getHeight()/2)/2;
        final float top = getHeight()/4;
        arcRect = new RectF(
                left,
                top,
                getWidth() - left,
                getHeight() - top
        );
        Log.i(TAG, "onSizeChanged: ");
        // The gradient is rebuilt here because its endpoints are taken from arcRect.
        updateGradientShader();
    }

    private void updateGradientShader(){
        // Before the first layout arcRect is empty, so a call from setGradientColors only stores
        // the arrays and the shader is built later by onSizeChanged.
        if (arcRect.width() <= 0) return;

        // A horizontal gradient across the square, so a point's color depends only on its x: with
        // the defaults the left end is red, the top is yellow and the right end is green.
        gradientShader = new LinearGradient(
                arcRect.left, 0,
                arcRect.right, 0,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradientShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.i(TAG, "onDraw: ");

        // 绘制背景弧
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint);

        // 绘制进度弧
        float sweep = sweepAngle*((float)currentProgress/maxProgress);
        canvas.drawArc(arcRect, startAngle, sweep, false, progressPaint);

        // 绘制指示点
        Log.i(TAG, "onDraw: "+showIndicator);
        if (showIndicator){
            // Places the marker at the end of the progress arc, e.g. 180+54 = 234 degrees.
            float indicatorAngle = startAngle+sweep;
            drawIndicator(canvas,indicatorAngle);
        }

        // 绘制百分比
        if (showText) {
            String text = currentProgress + "%";
            // Ascent is negative, so subtracting half of descent+ascent lowers the baseline until
            // the glyphs sit centered on the square's middle.
            float textY = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, arcRect.centerX(), textY, textPaint);
        }
    }

    // 绘制指示点
    private void drawIndicator(Canvas canvas,float angle){
        // Angles run clockwise from three o'clock with y pointing down, so 270 degrees gives cos 0
        // and sin -1, the point straight above center at the top of the arc; width/2 is the radius
        // because arcRect is square.
        double rad = Math.toRadians(angle);
        float radius = arcRect.width()/2;
        float x = arcRect.centerX() + (float) Math.cos(rad)*radius;
        float y = arcRect.centerY() + (float) Math.sin(rad)*radius;

        Log.i(TAG, "drawIndicator: "+rad+"__"+radius+"__"+x+"___"+y+"__"+strokeWidth);

        // 绘制实心指示点
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#20E2FF"));
        indicatorPaint.setStrokeWidth(10);
        canvas.drawCircle(x, y, 10, indicatorPaint);

        // 绘制最外层圆环
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeWidth(15);
        // A 15-pixel stroke on a radius of 20 covers radii 12.5 to 27.5, leaving a thin gap around
        // the filled dot of radius 10.
        canvas.drawCircle(x, y, 20, indicatorPaint);
    }

    public void setBitmapPaint(Bitmap bitmap){
        // The shader replaces the paint's color for both the dot and the ring; nothing is
        // invalidated here, so it shows on the next redraw.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        indicatorPaint.setShader(shader);
        indicatorPaint.setAntiAlias(true);
    }

    // 设置进度
    public void setProgress(int progress) {
        // Only the upper bound is clamped; values below zero are kept as given.
        currentProgress = Math.min(progress, maxProgress);
        invalidate();
    }

    // 设置最大进度
    public void setMaxProgress(int maxProgress) {
        // currentProgress is not touched here.
        this.maxProgress = maxProgress;
        invalidate();
    }

    // 设置进度条宽度
    public void setStrokeWidth(float strokeWidth) {
        // arcRect is not recomputed, so a stroke extends half its width on each side of the arc's
        // path.
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    // 设置渐变颜色
    public void setGradientColors(int[] gradientColors, float[] gradientPositions) {
        // Both arrays are kept as passed and must have equal lengths.
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
        updateGradientShader();
        invalidate();
    }

    // 设置是否显示指示点
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();  // 刷新视图
    }

    // 设置是否显示文字
    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }
}
