/*
 * Animates a panel's vertex mesh as a wobbly sheet driven by a 4x4 grid of mass-spring control
 * points. Each frame that the timer approves, the spring model runs its physics, and then
 * evaluates a bicubic Bezier patch from the control points into the panel's vertex array, which
 * the panel is asked to upload. Touch input arrives through grab, drag and ungrab: these convert
 * panel coordinates to grid units, pin the control point nearest the touch, and shift all the
 * others so the springs pull them back. mSumVelocity is written by onFrame and read by hasEnded,
 * and onEnd restores identity vertices once the motion has settled.
 */
package com.prinedex.tiffany.world;

import android.util.FloatMath;

public class TFWobblyEffect extends TFCustomPanel.Blender {

    private static final String TAG = "TFWobblyEffect";

    protected final TFCustomPanel mCustomPanel;
    protected final TFCustomPanel.Time mTime;
    protected final SpringModel mModel;

    /**
     * Summed absolute velocity from the latest step call; hasEnded compares it with 0.005 to
     * decide that the grid has come to rest.
     */
    protected float mSumVelocity;

    public TFWobblyEffect(TFCustomPanel customPanel) {

        mCustomPanel = customPanel;
        mTime = new TFCustomPanel.Time();
        mModel = new SpringModel();

        TFLog.d(TAG, "TFWobblyEffect");
    }

    @Override
    public void onStart() {

        mTime.start(0, 10);

        TFLog.d(TAG, "onStart");
    }

    @Override
    public void onFrame(int ticks) {

        // Physics and rendering run only when the timer update returns true; on other frames the
        // vertex array is left untouched.
        if (mTime.update(ticks)) {
            mSumVelocity = mModel.step();

            // A mesh has one more vertex than cells along each side. For example, 10x10 cells give
            // 11x11 vertices, each stored as three floats.
            int vMeshW = mCustomPanel.getMeshWidth() + 1;
            int vMeshH = mCustomPanel.getMeshHeight() + 1;

            mModel.render(mCustomPanel.getVertex(), vMeshW, vMeshH);

            mCustomPanel.requestUpdateVertex();
        }
    }

    @Override
    public void onEnd() {

        TFLog.d(TAG, "onEnd");

        // Identity vertices are restored only if the motion actually settled; otherwise the
        // deformed mesh is kept.
        if (hasEnded()) {
            float[] vertex = mCustomPanel.getVertex();
            mCustomPanel.loadIdentityVertex(vertex);
            mCustomPanel.requestUpdateVertex();
        }
    }

    @Override
    public boolean hasEnded() {
        // The tick check stops the initial zero mSumVelocity from ending the effect before any
        // step has run.
        return mTime.getTicks() > 0 && mSumVelocity < 0.005f;
    }

    public void grab(float x, float y, boolean grabAnimation) {

        // Maps a panel point to grid units, taking x as measured from the panel centre. With width
        // 200, x=0 gives 0.5 (mid-grid) and x=50 gives 0.75.
        float bx = x / mCustomPanel.getWidth() + 0.5f;
        float by = y / mCustomPanel.getHeight() + 0.5f;

        mModel.grab(bx, by, grabAnimation);
    }

    public void ungrab() {
        mModel.ungrab();
    }

    public void drag(float dx, float dy, float dz) {

        // Deltas are scaled by panel size without the 0.5 offset, because they are differences; dz
        // is ignored.
        float bdx = dx / mCustomPanel.getWidth();
        float bdy = dy / mCustomPanel.getHeight();

        mModel.drag(bdx, bdy);
    }

    public float getFriction() {
        return mModel.mFriction;
    }

    public void setFriction(float friction) {
        mModel.mFriction = friction;
    }

    public float getSpringK() {
        return mModel.mSpringK;
    }

    public void setSpringK(float springK) {
        mModel.mSpringK = springK;
    }

    public float getMass() {
        return mModel.mMass;
    }

    public void setMass(float mass) {
        mModel.mMass = mass;
    }

    public int getIterationCount() {
        return mModel.mIterationCount;
    }

    public void setIterationCount(int iteration) {
        mModel.mIterationCount = iteration;
    }

    public float getGrabAnimationFactor() {
        return mModel.mGrabAnimationFactor;
    }

    public void setGrabAnimationFactor(float factor) {
        mModel.mGrabAnimationFactor = factor;
    }

    /**
     * Wobbly Wall Model based on Spring Model.
     */
    protected static class SpringModel {

        public static final int GRID_W = 4;
        public static final int GRID_H = 4;

        public static final int ELAPSE = 20;

        /**
         * Control-point positions, three floats each at index (row*GRID_W+col)*3; initPosition
         * spreads them evenly over 0..1 in x and y, with z at 0.
         */
        public final float[] mPosition = new float[GRID_W * GRID_H * 3];

        public final float[] mVelocity = new float[GRID_W * GRID_H * 3];

        /**
         * Accumulator that excertForceToVertex adds to, and that stepVertex consumes and then
         * zeroes for each vertex.
         */
        public final float[] mForce = new float[GRID_W * GRID_H * 3];

        /**
         * pin clears the previous entry before setting a new one, so at most one entry is true
         * through pin.
         */
        public boolean[] mPinned = new boolean[GRID_W * GRID_H];
        public int mPinnedOffset;

        public float mFriction; // D

        public float mSpringK; // K

        public float mMass; // M

        /**
         * Sub-steps of 20 ms run per step call, so the default of 32 advances 0.64 s of simulated
         * time per rendered update.
         */
        public int mIterationCount;

        public float mGrabAnimationFactor;

        public SpringModel() {

            initPosition();
            initVelocity();
            initForce();
            initParameters();
        }

        /**
         * initialize vertex positions
         */
        protected void initPosition() {

            for (int j = 0; j < GRID_H; ++j) {
                for (int i = 0; i < GRID_W; ++i) {
                    int offset = j * GRID_W + i;
                    mPosition[offset * 3 + 0] = i / 3.0f;
                    mPosition[offset * 3 + 1] = j / 3.0f;
                    mPosition[offset * 3 + 2] = 0.0f;
                }
            }
        }

        /**
         * initialize vertex velocities
         */
        protected void initVelocity() {

            for (int i = 0; i < mVelocity.length; ++i)
                mVelocity[i] = 0.0f;
        }

        /**
         * initialize vertex forces
         */
        protected void initForce() {
            for (int i = 0; i < mForce.length; ++i)
                mForce[i] = 0.0f;
        }

        protected void initPinned() {
            for (int i = 0; i < mPinned.length; ++i)
                mPinned[i] = false;
            mPinnedOffset = -1;
        }

        /**
         * initialize parameters
         */
        protected void initParameters() {
            mFriction = 3f;
            mSpringK = 8f;
            mMass = 15f;
            mIterationCount = 32;

            mGrabAnimationFactor = 0.5f;
        }

        /**
         * Each iteration accumulates spring forces along every horizontal and vertical edge, then
         * integrates every vertex. The returned sum adds velocities over all iterations, not just
         * the last, so it grows with mIterationCount.
         */
        public float step() {

            float sumOfAbsVelocity = 0.0f;

            for (int l = 0; l < mIterationCount; ++l) {

                // calculate spring strength.
                for (int j = 0; j < GRID_H; ++j) {
                    for (int i = 0; i < GRID_W; ++i) {

                        // 1 -- 2 -- 3 -- 4
                        if (i > 0) {
                            // The rest vector of 1/3 in x matches the initial spacing, so an
                            // undisturbed grid produces zero force.
                            excertForceToVertex(i - 1, j, i, j, 1f / (GRID_W - 1), 0.0f, 0.0f);
                        }

                        // 4
                        // |
                        // 3
                        // |
                        // 2
                        // |
                        // 1
                        if (j > 0) {
                            excertForceToVertex(i, j - 1, i, j, 0.0f, 1f / (GRID_H - 1), 0.0f);
                        }
                    }
                }

                // integrate vertex movement.
                for (int j = 0; j < GRID_H; ++j) {
                    for (int i = 0; i < GRID_W; ++i) {
                        sumOfAbsVelocity += stepVertex(i, j);
                    }
                }
            }

            return sumOfAbsVelocity;
        }

        /**
         * Each end is pulled by half of the edge's deviation from its rest vector (dx,dy,dz),
         * times mSpringK, and the two forces are equal and opposite. For example, with A at x=0, B
         * at x=0.5 and a rest length of 1/3, A gets +K*0.0833 and B gets -K*0.0833, drawing them
         * together.
         */
        protected void excertForceToVertex(int ax, int ay, int bx, int by,
                                           float dx, float dy, float dz) {

            int A = (ay * GRID_W + ax) * 3;
            int B = (by * GRID_W + bx) * 3;

            float dax = 0.5f * (mPosition[B + 0] - mPosition[A + 0] - dx);
            float day = 0.5f * (mPosition[B + 1] - mPosition[A + 1] - dy);
            float daz = 0.5f * (mPosition[B + 2] - mPosition[A + 2] - dz);

            float dbx = 0.5f * (mPosition[A + 0] - mPosition[B + 0] + dx);
            float dby = 0.5f * (mPosition[A + 1] - mPosition[B + 1] + dy);
            float dbz = 0.5f * (mPosition[A + 2] - mPosition[B + 2] + dz);

            mForce[A + 0] += mSpringK * dax;
            mForce[A + 1] += mSpringK * day;
            mForce[A + 2] += mSpringK * daz;

            mForce[B + 0] += mSpringK * dbx;
            mForce[B + 1] += mSpringK * dby;
            mForce[B + 2] += mSpringK * dbz;
        }

        /**
         * Semi-implicit Euler: friction is subtracted as a damping force, velocity is updated
         * first, and position then uses the new velocity. With M=15 and dt=0.02, a net force of 1
         * adds about 0.00133 to velocity. A pinned vertex keeps its position, has its velocity and
         * force zeroed, and adds nothing to the sum.
         */
        protected float stepVertex(int x, int y) {

            // time step in seconds (ELAPSE milliseconds)
            float dt = ELAPSE / 1000f;

            float sumOfAbsVelocity = 0.0f;

            int offset = (y * GRID_W + x) * 3;

            if (mPinned[y * GRID_W + x]) {
                mVelocity[offset + 0] = 0.0f;
                mVelocity[offset + 1] = 0.0f;
                mVelocity[offset + 2] = 0.0f;

                mForce[offset + 0] = 0.0f;
                mForce[offset + 1] = 0.0f;
                mForce[offset + 2] = 0.0f;
            } else {

                mForce[offset + 0] -= mFriction * mVelocity[offset + 0];
                mForce[offset + 1] -= mFriction * mVelocity[offset + 1];
                mForce[offset + 2] -= mFriction * mVelocity[offset + 2];

                mVelocity[offset + 0] += mForce[offset + 0] / mMass * dt;
                mVelocity[offset + 1] += mForce[offset + 1] / mMass * dt;
                mVelocity[offset + 2] += mForce[offset + 2] / mMass * dt;

                mPosition[offset + 0] += mVelocity[offset + 0] * dt;
                mPosition[offset + 1] += mVelocity[offset + 1] * dt;
                mPosition[offset + 2] += mVelocity[offset + 2] * dt;

                // Clearing the force here makes the next iteration's spring pass start from zero.
                mForce[offset + 0] = 0.0f;
                mForce[offset + 1] = 0.0f;
                mForce[offset + 2] = 0.0f;

                sumOfAbsVelocity += Math.abs(mVelocity[offset + 0])
                        + Math.abs(mVelocity[offset + 1])
                        + Math.abs(mVelocity[offset + 2]);
            }

            return sumOfAbsVelocity;
        }

        /**
         * Evaluates the Bezier patch at each mesh vertex, with u and v running from 0 to 1
         * inclusive. vMeshW and vMeshH must be at least 2, and vertex must hold vMeshW*vMeshH*3
         * floats.
         */
        public void render(float[] vertex, int vMeshW, int vMeshH) {

            float[] bezierCoefU = new float[GRID_W];

            float[] bezierCoefV = new float[GRID_H];

            for (int j = 0; j < vMeshH; ++j) {

                float v = (float) j / (vMeshH - 1);

                // The V coefficients are computed once per row and reused for every vertex in it.
                calculateBezierCoef(bezierCoefV, v);

                int vertexOffsetSkip = j * vMeshW * 3;

                for (int i = 0; i < vMeshW; ++i) {

                    float u = (float) i / (vMeshW - 1);

                    calculateBezierCoef(bezierCoefU, u);

                    int vertexOffset = i * 3;

                    calculateBezier(vertex,
                                    vertexOffsetSkip + vertexOffset,
                                    bezierCoefU,
                                    bezierCoefV);
                }
            }
        }

        /**
         * The vertex becomes the sum over all 16 control points of BU[i]*BV[j]*P(i,j); the literal
         * 4 matches GRID_W and GRID_H.
         */
        protected void calculateBezier(float[] vertex, int vertexOffset,
                                       float[] bezierCoefU, float[] bezierCoefV) {

            vertex[vertexOffset + 0] = 0.0f;
            vertex[vertexOffset + 1] = 0.0f;
            vertex[vertexOffset + 2] = 0.0f;

            for (int i = 0; i < 4; ++i) {
                for (int j = 0; j < 4; ++j) {
                    float coef = bezierCoefU[i] * bezierCoefV[j];
                    int offset = (j * 4 + i) * 3;
                    vertex[vertexOffset + 0] += mPosition[offset + 0] * coef;
                    vertex[vertexOffset + 1] += mPosition[offset + 1] * coef;
                    vertex[vertexOffset + 2] += mPosition[offset + 2] * coef;
                }
            }
        }

        /**
         * Cubic Bernstein basis, whose weights sum to 1. For example, w=0.5 gives 0.125, 0.375,
         * 0.375, 0.125, and w=0 gives weight 1 on the first point, so mesh corners land exactly on
         * corner control points.
         */
        protected void calculateBezierCoef(float[] bezierCoef, float w) {

            bezierCoef[0] = (1 - w) * (1 - w) * (1 - w);
            bezierCoef[1] = (1 - w) * 3 * (1 - w) * w;
            bezierCoef[2] = (1 - w) * 3 * w * w;
            bezierCoef[3] = w * w * w;
        }

        /**
         * Finds the control point nearest in the xy plane, ignoring z. Ties keep the earliest
         * point in row-major order because the comparison is strict.
         */
        public void grab(float x, float y, boolean grabAnimation) {

            int offset = -1;
            float minDist = Float.POSITIVE_INFINITY;

            for (int j = 0; j < GRID_H; ++j) {
                for (int i = 0; i < GRID_W; ++i) {
                    int vOffset = j * GRID_W + i;

                    float dx = x - mPosition[vOffset * 3 + 0];
                    float dy = y - mPosition[vOffset * 3 + 1];
                    float dist = FloatMath.sqrt(dx * dx + dy * dy);

                    if (dist < minDist) {
                        offset = vOffset;
                        minDist = dist;
                    }
                }
            }

            // Pinning replaces any earlier pin, so only the latest grab holds.
            pin(offset);

            if (grabAnimation) {
                startGrabAnimation();
            }
        }

        public void ungrab() {
            pin(-1);
        }

        /**
         * Moves every unpinned point by the opposite of the delta, so relative to them the pinned
         * point moves by +delta; the springs then pull the rest after it.
         */
        public void drag(float dx, float dy) {

            for (int j = 0; j < GRID_H; ++j) {
                for (int i = 0; i < GRID_W; ++i) {

                    int vOffset = j * GRID_W + i;
                    if (mPinned[vOffset])
                        continue;

                    mPosition[vOffset * 3 + 0] += -dx;
                    mPosition[vOffset * 3 + 1] += -dy;
                    mPosition[vOffset * 3 + 2] += 0.0f;
                }
            }
        }

        /**
         * Unpins the previous point before pinning the new one; an offset of -1 pins nothing.
         */
        protected void pin(int offset) {
            if (mPinnedOffset >= 0)
                mPinned[mPinnedOffset] = false;

            mPinnedOffset = offset;

            if (mPinnedOffset >= 0)
                mPinned[mPinnedOffset] = true;
        }

        /**
         * Pushes the pinned point's horizontal neighbours outward in x and its vertical neighbours
         * outward in y by 0.25*factor (0.125 by default). This stretches their springs so the grid
         * pulses back. Neighbours past a grid edge are skipped by the bounds checks.
         */
        protected void startGrabAnimation() {

            if (mPinnedOffset < 0)
                return;

            int x = mPinnedOffset % GRID_W;
            int y = mPinnedOffset / GRID_W;

            int pinnedOffset = mPinnedOffset * 3;
            float d = 0.25f;
            float factor = mGrabAnimationFactor;

            if (x - 1 >= 0)
                mPosition[pinnedOffset - 3 + 0] += -d * factor;

            if (x + 1 < GRID_W)
                mPosition[pinnedOffset + 3 + 0] += d * factor;

            // Moving by GRID_W*3 floats steps one row, so this reaches the point directly above or
            // below in the grid.
            if (y - 1 >= 0)
                mPosition[pinnedOffset - GRID_W * 3 + 1] += -d * factor;

            if (y + 1 < GRID_H)
                mPosition[pinnedOffset + GRID_W * 3 + 1] += d * factor;
        }
    }
}
