/*
 * Custom view that draws one circle per page in a row, plus a filled shape that marks the current
 * page. The shape is a head circle, a tail circle and a closed path bridging them. Positions come
 * from radiusFocus, space and strokeWidth, so every circle sits on one baseline with a pitch of
 * 2*radiusFocus+space. updateScroll stretches the shape between two pages by a progress fraction.
 * animateBetween and animateTo drive it from worker threads that post steps to Handler subclasses.
 * Those classes, and the listeners, read and write the package-private fields directly.
 */
package com.dalsaro.pagecontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator that draws a point per page and a moving point flowing between them.
 */
public class PageControl extends View {

	private float radiusNormal;
	private float radiusFocus;
	private float space;
	/**
	 * Radians. It sets where the four contact points of head and tail lie and the tangent slopes
	 * in intersect; animateTo may lower it, and placeIndicators resets it from baseAngle.
	 */
	private float angle;
	private float baseAngle;
	private int pointCount;
	private int movingColor;
	private int pointColor;
	private boolean fill;
	
	/**
	 * Read by the worker loops on other threads; true makes them exit and makes animateTo snap
	 * instead of slide.
	 */
	volatile boolean stopped = false;
	/**
	 * Page state of the control passed to bindPager: TouchListener sets dragging and targetPage,
	 * PageChangeListener updates currentPage and clears dragging.
	 */
	int currentPage = 0;
	int targetPage = 0;
	boolean dragging = false;
	
	private Indicator[] indicators;
	
	private Paint pointPaint;
	private Paint movingPaint;
	
	/**
	 * The moving shape; placeIndicators puts both circles on one page and buildPath outlines the
	 * gap between them.
	 */
	Indicator head;
	Indicator tail;
	
	/**
	 * Direction of the last unequal pair seen by updateScroll, reused when it is called with equal
	 * pages.
	 */
	int toPage;
	int fromPage;
	float progress;
	private Path path;
	private int strokeWidth;
	
	public PageControl(Context context) {
		super(context);
		init(context, null);
	}

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PageControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		
		strokeWidth = 2;
		path = new Path();
		pointPaint = new Paint();
		pointPaint.setStrokeWidth(strokeWidth);
		pointPaint.setAntiAlias(true);
		movingPaint = new Paint();
		movingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		movingPaint.setStrokeWidth(strokeWidth);
		movingPaint.setAntiAlias(true);
		// Missing attributes fall back to red, three points, a 5 px gap and the dimension
		// resources.
		final TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.PageControl, 0, 0);
		try {

			movingColor = array.getColor(R.styleable.PageControl_colorMovingPoint, Color.RED);
			pointColor = array.getColor(R.styleable.PageControl_colorPoints, Color.RED);
			pointCount = array.getInt(R.styleable.PageControl_nums, 3);
			space = array.getDimension(R.styleable.PageControl_space, 5f); 

			angle = array.getDimension(R.styleable.PageControl_angle, 3 * (float) Math.PI / 4);
			radiusNormal = array.getDimension(R.styleable.PageControl_radiusNormal, getResources().getDimension(R.dimen.default_pagecontrol_radius_normal));
			radiusFocus = array.getDimension(R.styleable.PageControl_radiusFocus, getResources().getDimension(R.dimen.default_pagecontrol_radius_focus));
			fill = array.getBoolean(R.styleable.PageControl_isFill, false);
		} finally {
			array.recycle();
		}
		// With one point or none, no indicators, head or tail are built, and onDraw skips drawing.
		if(pointCount > 1){
			setupIndicators();
		}
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
		// A count of one or less leaves the previous indicators array in place; onDraw then draws
		// nothing.
		if(this.pointCount > 1){
			setupIndicators();
		}
		// The width follows the count.
		requestLayout();
		invalidate();
	}

	private void setupIndicators() {
		baseAngle = angle;
		if(fill){
			pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		}else{
			pointPaint.setStyle(Paint.Style.STROKE);
		}
		
		pointPaint.setColor(pointColor);
		movingPaint.setColor(movingColor);
	
		indicators = new Indicator[pointCount];
		for (int i = 0; i < indicators.length; i++) {
			// With radiusFocus 6, space 5 and strokeWidth 2, point 0 is centred at x=8, point 1 at
			// x=25, and all at y=8; small circles sit centred in focus-sized slots.
			Point center = new Point(i * (radiusFocus*2 + space) + radiusFocus + strokeWidth, radiusFocus + strokeWidth);
			Indicator indicator = new Indicator(center);
			indicator.setRadius(radiusNormal);
			indicators[i] = indicator;
		};
		placeIndicators(0);
	}
	
	//draw indicators start at page 
	final void placeIndicators(int start){
		// Head and tail get separate Point objects at the same centre, because updateScroll and
		// ScrollHandler move each centre in place.
		Point leftPoint = new Point(start * (radiusFocus*2 + space) + radiusFocus + strokeWidth, radiusFocus + strokeWidth);
		tail  = new Indicator(leftPoint);
		// Only the head shows at rest; the tail grows as a scroll stretches the shape.
		tail.setRadius(0);
		Point rightPoint = new Point(start * (radiusFocus*2 + space) + radiusFocus + strokeWidth, radiusFocus + strokeWidth);
		head  = new Indicator(rightPoint);
		head.setRadius(radiusFocus);
		buildPath(start, start);
		angle = baseAngle;
	}
	
	/**
	 * Outlines the bridge between the two circles: straight edges down each circle's chord and
	 * quadratic curves between them, with control points where the tangents meet.
	 */
	final void buildPath(int from, int to) {
		path.reset();
		// Moving left puts tail left of head, otherwise head is on the left; each branch starts at
		// the left circle's upper-right point, curves to the right circle's upper-left, drops down
		// its chord and curves back.
		if(from > to){//indicator going to left
			path.moveTo(tail.upperRight().getX(), tail.upperRight().getY());
			Point p1 = intersect(tail.upperRight(), head.upperLeft());
			path.quadTo(p1.getX(), p1.getY(), head.upperLeft().getX(), head.upperLeft().getY());	
			path.lineTo(head.lowerLeft().getX(), head.lowerLeft().getY());
			Point p2 = intersect(head.lowerLeft(), tail.lowerRight());
			path.quadTo(p2.getX(), p2.getY(), tail.lowerRight().getX(), tail.lowerRight().getY());
			path.lineTo(tail.upperRight().getX(), tail.upperRight().getY());
		}else{
			path.moveTo(head.upperRight().getX(), head.upperRight().getY());
			Point p1 = intersect(head.upperRight(), tail.upperLeft());
			path.quadTo(p1.getX(), p1.getY(), tail.upperLeft().getX(), tail.upperLeft().getY());	
			path.lineTo(tail.lowerLeft().getX(), tail.lowerLeft().getY());
			Point p2 = intersect(tail.lowerLeft(), head.lowerRight());
			path.quadTo(p2.getX(), p2.getY(), head.lowerRight().getX(), head.lowerRight().getY());
			path.lineTo(head.upperRight().getX(), head.upperRight().getY());
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs: 3 points with radiusFocus 6, space 5 and strokeWidth 2 give
		// width 36+10+4=50 and height 12+4=16.
		int desiredWidth = (int) (pointCount * radiusFocus*2 + (pointCount - 1) * space) + strokeWidth * 2;
		int desiredHeight = (int) (radiusFocus * 2) + strokeWidth * 2;
		this.setMeasuredDimension(desiredWidth, desiredHeight);
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		if(pointCount > 1){
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
		// The path goes first and head and tail last, so the moving circles paint over the page
		// outlines.
		canvas.drawPath(path, movingPaint);
		for (int i = 0; i < indicators.length; i++) {
			Indicator indicator = indicators[i];
			canvas.drawCircle(indicator.getCenter().getX(), indicator.getCenter().getY(), indicator.getRadius(), pointPaint);	
		}
		canvas.drawCircle(tail.getCenter().getX(), tail.getCenter().getY(), tail.getRadius(), movingPaint);	
		canvas.drawCircle(head.getCenter().getX(), head.getCenter().getY(), head.getRadius(), movingPaint);	
		
		super.onDraw(canvas);
		}
	}
	

	/**
	 * Circle with mutable centre and radius. Each corner method builds a new point at angle/2
	 * above or below the horizontal through the centre. With angle 3π/4 and radius 6, upperRight
	 * is about (x+2.30, y-5.54).
	 */
	class Indicator {
		private Point center;
		private float radius;

		public Indicator(Point center) {
			this.center = center;
		}

		public Point getCenter() {
			return center;
		}

		public void setCenter(Point center) {
			this.center = center;
		}

		public float getRadius() {
			return radius;
		}

		public void setRadius(float radius) {
			this.radius = radius;
		}

		private Point upperLeftPoint;
		public Point upperLeft(){
			float x = (float) (center.getX() - this.getRadius() * Math.cos(angle / 2.0));
			float y = (float) (center.getY() - this.getRadius() * Math.sin(angle / 2.0));
			upperLeftPoint = new Point(x, y);
			return upperLeftPoint;
		}

		private Point lowerLeftPoint;
		public Point lowerLeft(){
			float x = (float) (center.getX() - this.getRadius() * Math.cos(angle / 2.0));
			float y = (float) (center.getY() + this.getRadius() * Math.sin(angle / 2.0));
			lowerLeftPoint = new Point(x, y);
			return lowerLeftPoint;
		}

		private Point upperRightPoint;
		public Point upperRight(){
			float x = (float) (center.getX() + this.getRadius() * Math.cos(angle / 2.0));
			float y = (float) (center.getY() - this.getRadius() * Math.sin(angle / 2.0));
			upperRightPoint = new Point(x, y);
			return upperRightPoint;
		}
		private Point lowerRightPoint;
		public Point lowerRight(){
			float x = (float) (center.getX() + this.getRadius() * Math.cos(angle / 2.0));
			float y = (float) (center.getY() + this.getRadius() * Math.sin(angle / 2.0));
			lowerRightPoint = new Point(x, y);
			return lowerRightPoint;
		}
	}

	/**
	 * Only x has a setter, which is enough for centres that slide along the baseline.
	 */
	class Point {
		private float x;
		private float y;

		public Point(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public float getX() {
			return x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return y;
		}

	}

	// intersection of the tangent through p1 with the tangent through p2, null if they are parallel
	public Point intersect(Point p1, Point p2) {
		// tan(π/2+θ) equals -tan(π/2-θ), so k1 and k2 are equal and opposite; with angle 3π/4 they
		// are about 0.414 and -0.414.
		double k1 = -Math.tan(Math.PI / 2 + angle / 2.0);
		double b1 = p1.getY() - k1 * p1.getX();

		double k2 = -Math.tan(Math.PI / 2 - angle / 2.0);
		double b2 = p2.getY() - k2 * p2.getX();

		// Cramer's rule on y=k1x+b1 and y=k2x+b2; m equals k2-k1 and is zero only when the slopes
		// match.
		double m = k1 * -1 - k2 * -1;
		if(m == 0){
			return null;
		}
		double x = (-1 * b2 - -1 * b1) / m;
		double y = (k2 * b1 - k1 * b2) / m;
		return new Point((float)x, (float)y);
	}

	/**
	 * Only angle changes, not baseAngle, so the next placeIndicators call reverts it; the path is
	 * not rebuilt here.
	 */
	public void setAngle(float angle) {
		this.angle = angle;
		invalidate();
	}

	/**
	 * Needs indicators to exist. Head, tail and the path keep their old positions until
	 * placeIndicators or updateScroll runs.
	 */
	public void setDistance(float distance) {
		this.space = distance;
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setCenter(new Point(i * (radiusFocus*2 + space) + radiusFocus + strokeWidth, radiusFocus + strokeWidth));
		}
		// The width follows the space.
		requestLayout();
		invalidate();
	}
	
	/**
	 * Going right, head shrinks by progress while tail grows and slides away by progress pitches.
	 * At 0.5 with radiusFocus 6 and pitch 17, both radii are 3 and tail sits 8.5 px right of head.
	 */
	public void updateScroll(int from, int to, float progress, boolean stop){
		
		// stop goes straight into stopped, so a drag (true) halts running loops and makes
		// animateTo snap.
		this.stopped = stop;
		this.progress = progress;
		if(from < to){
			this.fromPage = from;
			this.toPage = to;
			head.setRadius(radiusFocus - radiusFocus * progress);
			tail.setRadius(radiusFocus * progress);
			Point center = tail.getCenter();
			center.setX(head.getCenter().getX() + (space + radiusFocus*2) * progress);
			tail.setCenter(center);
			buildPath(from, to);
		}else if(from > to){
			this.fromPage = from;
			this.toPage = to;
			// temp = 1 - progress makes progress 1 the resting state and progress 0 a full pitch
			// to the left.
			float temp = 1 - progress;
			head.setRadius(radiusFocus - radiusFocus * temp);
			tail.setRadius(radiusFocus * temp);
			Point center = tail.getCenter();
			center.setX(head.getCenter().getX() - (space + radiusFocus*2) * temp);
			tail.setCenter(center);
			buildPath(from, to);
		}else{
			// Equal pages, as ProgressHandler sends when start and end match, take the direction
			// from the last unequal call.
			float temp = 1 - progress;
			head.setRadius(radiusFocus - radiusFocus * temp);
			tail.setRadius(radiusFocus * temp);
			Point center = tail.getCenter();
			if(fromPage > toPage){
				center.setX(head.getCenter().getX() - (1-temp) * (space + radiusFocus*2));
			}else{
				center.setX(head.getCenter().getX() + (1-temp) * (space + radiusFocus*2));
			}
			tail.setCenter(center);
			buildPath(fromPage, toPage);
		}
		invalidate();
	}
	
	final void animateTo(int page){
		if(stopped){
			placeIndicators(page);
			buildPath(page, page);
			invalidate();
		}else{
			// Signed gap between the circles, which ScrollHandler shrinks step by step as it pulls
			// head onto tail.
			float offset = tail.getCenter().getX() - head.getCenter().getX();
			// Narrows the angle by a fixed amount during the slide only if it stays positive;
			// placeIndicators restores it.
			if(baseAngle > 0.61086524f){
			angle = baseAngle - 0.61086524f;
			}
			final Handler handler = new ScrollHandler(this, offset, page);
			Runnable animateRunnable = new AnimateRunnable(this, handler);
			new Thread(animateRunnable).start();
		}
	}
	
	
	/**
	 * Clears stopped so TickRunnable can loop. That loop ends at once unless progress lies
	 * strictly between 0 and 1, and its final message calls animateTo(to).
	 */
	public void animateBetween(int from, int to) {
		stopped = false;
		final Handler handler = new ProgressHandler(this, from, to);
		Runnable changeProgress = new TickRunnable(this, from, to, handler);
		new Thread(changeProgress).start();
	}
	
	
	/**
	 * The pager's page state lives in this control while pagerIndicator draws it; passing this
	 * makes one control do both. Replaces any listeners already set on the pager.
	 */
	public void bindPager(ViewPager pager, PageControl pagerIndicator){
		pager.setOnPageChangeListener(new PageChangeListener(this, pagerIndicator, pager));
		pager.setOnTouchListener(new TouchListener(this));
	}

}
