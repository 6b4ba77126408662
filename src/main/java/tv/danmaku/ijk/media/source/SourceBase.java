/*
 * Defines a base type for video sources in which release is the only abstract method; every other
 * method has an empty body or returns a fixed default, so camera, zoom, filter, face,
 * screen-capture and statistics calls can be made on any instance without checking its kind. No
 * state is kept here, so setters never change what getters return, and no call order is required.
 */
package tv.danmaku.ijk.media.source;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.projection.MediaProjection;

import com.talvetra.mediacore.strinf.VideoQuality;

import java.util.List;

import q.a.a.g.PlayerListener;

import tv.danmaku.ijk.media.streamer.MomoSurface;

public abstract class SourceBase {

    /**
     * The synchronized modifier locks this instance only for this empty body; an overriding method
     * is not synchronized unless it declares so itself.
     */
    public synchronized void switchCamera(){

    }
    
    public void focusOnRect(Rect rect, Camera.AutoFocusCallback callBack){

    }
    
    public boolean isFrontCamera(){
        return false;
    }
    
    public abstract void release();
    
    public void startCaptureImage(Activity activity, Bitmap image, int x, int y,int width, int height){

    }

    public void updateCaptureImage(Bitmap image, int x, int y,int width){

    }

    public void stopCaptureImage(){

    }
    
    public void selectFilter(Context context, PlayerListener filter) {

    }
    
    public void switchFilterTo(Context context, PlayerListener filter) {

    }
    
    public void addFilterToDestory(PlayerListener filter) {

    }

    /**
     * Defaults to true, so a source that does not override this is treated as ready at once.
     */
    public boolean isReady() {
        return true;
    }

    public void setZoomLevel(int level){

    }

    /**
     * Current and maximum zoom are both 1 and setZoomLevel stores nothing, so the only valid level
     * is 1; a caller clamping a requested 5 to getMaxZoomLevel gets 1.
     */
    public int getCurrentZoomLevel(){
        return 1;
    }

    public int getMaxZoomLevel(){
        return 1;
    }

    public void setPreviewZoom(float level){

    }

    public void selectCamera(Activity activity, int index, MomoSurface surface){
        
    }
    
    public void unSelectCamera(){
        
    }
    
    public void setPreferCameraSize(int width, int height){
        
    }
    
    /**
     * Returns null, so callers must check before using the Camera.
     */
    public Camera getCurCamera(){
        return null;
    }
    
    public void updateVideoEncoderQuality(VideoQuality quality){
        
    }
    
    public void setVideoResolution(int resolution){
        
    }
    
    public void setVideoFrameRate(int frameRate){
        
    }
    
    public int getVideoFrameRate(){
        return 0;
    }
    
    public int getVideoSourceType(){
        return 0;
    }
    
    /**
     * Always 1, whatever was last passed to setCurrentScreenOrient.
     */
    public int getCurrentScreenOrient(){
        return 1;
    }
    
    public void setCurrentScreenOrient(int orient){
        
    }
    
    public void setFaceBeautiful(int value){

    }
    
    public void setWarpType(int value){

    }
    
    public void setFaceThinScale(float value){
        
    }

    public void setFaceEyeScale(float value){
        
    }

    public void setBlinkSwitch(boolean value){
        
    }
    
    public void selectFaceDetectFilter(Context context, PlayerListener filter) {

    }
    
    public void setDoFaceDetect(boolean value){
        
    }
    
    public void setPreviewSizeSetListener(Object listener){
        
    }
    
    /**
     * Ignores the projection and sizes; no capture starts.
     */
    public void startCaptureScreen(Activity activity, int offeredWidth, int offeredHeight,
                                    MediaProjection projection, int targetSDKVersion){
        
    }
    
    public void stopCaptureScreen(){
        
    }
    
    /**
     * Returns null even after updateVideoEncoderQuality, which keeps nothing.
     */
    public VideoQuality getVideoQuality(){
        return null;
    }
    
    /**
     * This and the five counters below all return 0; averaging a duration by its count would
     * divide a long by zero and throw ArithmeticException.
     */
    public long getGpuVideoProcessingCount(){
        return 0;
    }
    
    public long getGpuVideoProcessingDuration(){
        return 0;
    }
    
    public long getCpuVideoProcessingCount(){
        return 0;
    }
    
    public long getCpuVideoProcessingDuration(){
        return 0;
    }
    
    public long getFaceDetectionCount(){
        return 0;
    }
    
    public long getFaceDetectionDuration(){
        return 0;
    }
    
    public void setStreamerCaptureType(int type, int adjustedHeight){
        
    }
    
    public void setFaceDetectModelPath(List<String> faceDetectModelPath){
        
    }
}
