package com.cydadex.ad;

public final class R {
	private R(){
		
	}
    /**
     *   Anim资源
     */
    public static final class anim{
    	
        public static int download_confirm_dialog_slide_right_in=0x7f010023;
        public static int download_confirm_dialog_slide_up=0x7f010024;
       
        private anim(){}
    }
    
    /**
     * 布局资源
     */
    public static final class layout{
        public static int activity_reward_video=0x7f0c0031;
        public static int download_confirm_dialog=0x7f0c0075;
    	private layout(){}
    }
    public static final class string{
        public static int app_name=0x7f12001e;
       
    	private string(){}
    }
    
    /**
     * Style资源
     */
    public static final class style{
        public static int AdTheme=0x7f130003;
        public static int DownloadConfirmDialogAnimationRight = 0x7f130128;

        public static int DownloadConfirmDialogAnimationUp = 0x7f130129;
        
        public static int DownloadConfirmDialogFullScreen = 0x7f13012a;
    	private style(){
    		
    	}
    }
    
    
    
    public static final class drawable{
        public static int download_confirm_background_confirm=0x7f0800b2;
        public static int download_confirm_background_landscape=0x7f0800b3;
        public static int download_confirm_background_portrait=0x7f0800b4;
        public static int ic_download_confirm_close=0x7f080109;
    	
    	
    	
    	private drawable(){
    		
    	}
    }
    
    public static final class xml{
        public static int ad_file_paths=0x7f150000;
    	private xml(){
    		
    	}
    }


    public static final class id{
        public static int id_spinner=0x7f0901b4;
        public static int download_confirm_holder =0x7f090137;
        public static int download_confirm_root=0x7f09013a;
        public static int download_confirm_reload_button=0x7f090139;
        public static int download_confirm_confirm=0x7f090135;
        public static int download_confirm_content=0x7f090136;
        public static int download_confirm_progress_bar=0x7f090138;
        public static int download_confirm_close=0x7f090134;
        public static int show_ad_button_activity=0x7f0903c5;
        public static int change_orientation_button=0x7f0900e6;
        public static int show_ad_button=0x7f0903c4;
        public static int volume_on_checkbox=0x7f0904b6;
        public static int load_ad_button=0x7f090269;
        public static int position_id=0x7f090332;

        private id(){

        }
    }
}
