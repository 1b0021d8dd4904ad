/*
 * Drives a multi-page Armor Modifier screen on top of ContainerArmorModifier, switching among six
 * GuiStateContainer states (crafting menu, workbench grid, recipe menu, armor recipes, item
 * recipes and research), whose position in guiStates is the state ID. func_73866_w_ builds all six
 * states and starts in state 0. onButtonPressed moves between states and forwards recipe, research
 * and cancel requests to the tile entity through numbered specialEvent calls. Every func_73863_a
 * call recomputes which research and recipe buttons are visible from the player's research state
 * and the current page. func_146976_a and func_146979_b draw the active state's background, the
 * title and, in state 0, the level cost.
 */
package de.ixralia.modarmor.gui;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.advanced.AdvancedGuiContainer;
import de.ixralia.modarmor.container.ContainerArmorModifier;
import de.ixralia.modarmor.packet.ClientToServerMessage;
import de.ixralia.modarmor.player.PlayerProperties;
import de.ixralia.modarmor.slot.GuiStateContainer;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Each GuiStateContainer pairs a texture, a set of container slot indices and a button array, and
 * onButtonPressed receives the ID of the state whose button was clicked.
 */
public class GuiArmorModifier extends AdvancedGuiContainer {

    /**
     * Panel texture for states 0 and 5, looked up in the m0diarm0r resource domain.
     */
    public static final ResourceLocation texture = new ResourceLocation("m0diarm0r", "textures/gui/armormodifier.png");
    /**
     * A single-argument ResourceLocation uses the default minecraft domain, so this reuses the
     * vanilla crafting table image for states 1 to 4.
     */
    public static final ResourceLocation textureWorkbench = new ResourceLocation("textures/gui/container/crafting_table.png");

    /**
     * Written with the mouse position at the end of each func_73863_a call.
     */
    private float xSize_lo;
    private float ySize_lo;

    /**
     * Page of the item recipe state (4): 0 shows the first column of recipes, 1 the second;
     * toggled by that state's buttons 10 and 11.
     */
    private int itemRecipesPage;
    /**
     * Page of the research state (5), 0 or 1, toggled by that state's buttons 9 and 17; both page
     * fields go back to 0 in func_73866_w_.
     */
    private int researchPage;

    /**
     * The tile entity goes to the new container and is also kept in the inherited tileEntity
     * field, which the rest of this class casts and calls.
     */
    public GuiArmorModifier(InventoryPlayer inventoryPlayer, TileEntityArmorModifier tileEntity) {
        // The container is built here, so each screen instance has its own ContainerArmorModifier
        // bound to the same tile entity and player inventory.
        super(new ContainerArmorModifier(inventoryPlayer, tileEntity), inventoryPlayer.field_70458_d);
        this.tileEntity = tileEntity;
    }

    /**
     * Builds the six states in order, so list index equals state ID (0 crafting menu, 1 workbench,
     * 2 recipe menu, 3 armor recipes, 4 item recipes, 5 research), then activates state 0.
     */
    @Override
    public void func_73866_w_() {
        // Reopening or rebuilding the screen always starts both paged states on their first page.
        researchPage = 0;
        itemRecipesPage = 0;
        // Cleared first because guiStates is a list indexed by state ID; without this a second
        // call would append six more states and push the intended ones to indices 6 to 11.
        guiStates.clear();

        // Restores saved item stacks on the tile entity before any state uses its slots, and ends
        // any recipe preview, so the screen opens with the real slot contents.
        TileEntityArmorModifier te = (TileEntityArmorModifier) tileEntity;
        if (te.areItemStackSaved) te.loadSaveBack();
        te.stopShowingRecipe();
        // Left column buttons are 125 wide and start at (field_146294_l - field_146999_f) / 2 -
        // 125, so they end exactly at the panel's left edge; with 480 and 176 they span x 27 to
        // 152. Rows are 20 apart starting at the panel's top offset.
        AdvancedGuiButton[] buttons1 = {

                new AdvancedGuiButton(0, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Create new Stuff"),
                new AdvancedGuiButton(1, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Research")};
        // State 0 shows slots 0 to 2 on the panel texture.
        guiStates.add(new GuiStateContainer(tileEntity, this, texture, new int[]{0, 1, 2}, buttons1));

        // Right column buttons start at field_146294_l / 2 + field_146999_f / 2; with 480 and 176
        // that is 240 + 88 = 328, just right of the panel.
        AdvancedGuiButton[] buttons2 = {new AdvancedGuiButton(0, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Cancel"),
                new AdvancedGuiButton(1, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Recipes")};
        // States 1 to 4 share slots 3 to 12 and the workbench texture; only their buttons differ.
        guiStates.add(new GuiStateContainer(tileEntity, this, textureWorkbench, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, buttons2));

        // Button IDs 0 to 2 here must match the case labels under StateID 2 in onButtonPressed.
        AdvancedGuiButton[] buttons3 = {new AdvancedGuiButton(0, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Cancel"),
                new AdvancedGuiButton(1, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Basic"),
                new AdvancedGuiButton(2, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Item Recipes")};
        guiStates.add(new GuiStateContainer(tileEntity, this, textureWorkbench, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, buttons3));

        // Armor recipe buttons take IDs 0 to 3 on the left, and the shared Cancel, Basic and Item
        // Recipes buttons move to IDs 4 to 6, which onButtonPressed handles under StateID 3.
        AdvancedGuiButton[] buttons4 = {
                new AdvancedGuiButton(0, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Armor Helmet"),
                new AdvancedGuiButton(1, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Armor Chestplate"),
                new AdvancedGuiButton(2, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Armor Leggings"),
                new AdvancedGuiButton(3, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 60, 125, 20, "Armor Shoes"),

                new AdvancedGuiButton(4, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Cancel"),
                new AdvancedGuiButton(5, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Basic"),
                new AdvancedGuiButton(6, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Item Recipes")};
        // State 3, the armor recipe list.
        guiStates.add(new GuiStateContainer(tileEntity, this, textureWorkbench, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, buttons4));

        // Buttons 3 to 10 form page 0 of the left column and 12 to 14 form page 1, reusing the y
        // offsets of buttons 3 to 5; Prev Page (11) sits one row above the panel top. func_73863_a
        // hides whichever page is not current so overlapping buttons never show together.
        AdvancedGuiButton[] buttons5 = {new AdvancedGuiButton(0, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Cancel"),
                new AdvancedGuiButton(1, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Basic"),
                new AdvancedGuiButton(2, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Item Recipes"),

                new AdvancedGuiButton(3, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Protection Upgrade"),
                new AdvancedGuiButton(4, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Glider"),
                new AdvancedGuiButton(5, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Gliding Device"),
                new AdvancedGuiButton(6, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 60, 125, 20, "Spring"),
                new AdvancedGuiButton(7, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 80, 125, 20, "Stranger Protection"),
                new AdvancedGuiButton(8, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 100, 125, 20, "Night Vision Lens"),
                new AdvancedGuiButton(9, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 120, 125, 20, "Night Vision Googles"),
                new AdvancedGuiButton(10, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 140, 125, 20, "Next Page"),

                new AdvancedGuiButton(11, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 - 20, 125, 20, "Prev Page"),
                new AdvancedGuiButton(12, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Single Jet"),
                new AdvancedGuiButton(13, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Dual Jets"),
                new AdvancedGuiButton(14, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Mass Transformer")};
        // State 4, the paged item recipe list.
        guiStates.add(new GuiStateContainer(tileEntity, this, textureWorkbench, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, buttons5));

        // Research topics 2 to 9 form page 0 and 10 to 16 form page 1 on the same rows; Prev Page
        // (17) sits one row above. Topic buttons 2 to 8 and 10 to 16 map to specialEvent(14,
        // 0..13) in onButtonPressed.
        AdvancedGuiButton[] buttons6 = {new AdvancedGuiButton(0, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Cancel"),
                new AdvancedGuiButton(1, this.field_146294_l / 2 + field_146999_f / 2, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Do Research"),
                new AdvancedGuiButton(2, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Protection Upgrade"),
                new AdvancedGuiButton(3, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Glider"),
                new AdvancedGuiButton(4, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Wall Climbing"),
                new AdvancedGuiButton(5, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 60, 125, 20, "JumpBoost"),
                new AdvancedGuiButton(6, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 80, 125, 20, "Stranger Protection"),
                new AdvancedGuiButton(7, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 100, 125, 20, "Night Vision"),
                new AdvancedGuiButton(8, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 120, 125, 20, "Mining Boost"),
                new AdvancedGuiButton(9, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 140, 125, 20, "Next Page"),
                new AdvancedGuiButton(10, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2, 125, 20, "Speed"),
                new AdvancedGuiButton(11, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 20, 125, 20, "Water Breathing"),
                new AdvancedGuiButton(12, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 40, 125, 20, "Strenght"),
                new AdvancedGuiButton(13, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 60, 125, 20, "Single Jet"),
                new AdvancedGuiButton(14, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 80, 125, 20, "Dual Jets"),
                new AdvancedGuiButton(15, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 100, 125, 20, "Mass Transformer"),
                new AdvancedGuiButton(16, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 + 120, 125, 20, "Mining Boost"),
                new AdvancedGuiButton(17, (this.field_146294_l - this.field_146999_f) / 2 - 125, (this.field_146295_m - this.field_147000_g) / 2 - 20, 125, 20, "Prev Page")};
        // State 5, research, uses the panel texture and slots 0 to 2 like state 0.
        guiStates.add(new GuiStateContainer(tileEntity, this, texture, new int[]{0, 1, 2}, buttons6));

        // Activates the crafting menu before the superclass call.
        setGuiState(0);

        // Called last, after every state and button exists.
        super.func_73866_w_();
    }

    /**
     * Draws the background of the active state and then the panel image from texture origin 0,0 at
     * the same offset the button columns are aligned to.
     */
    public void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Sends specialEvent 2 with the player on every background draw, so whatever it does in
        // the tile entity repeats each frame.
        tileEntity.specialEvent(2, theUser);
        // Resets the OpenGL colour to opaque white so the textures are drawn without a tint left
        // by earlier rendering.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The active state renders first; the following func_73729_b call then draws the panel
        // region.
        guiStates.get(getActiveGuiState()).renderBackroundState();
        // Same offsets the button columns in func_73866_w_ are measured from; with 480 and 176, x
        // is 152.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    /**
     * Before the superclass draws, adjusts button text, enabled flags and visibility for states 4
     * and 5 from the player's research count, then records the mouse position.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Read once per frame; both the research cost and every unlock threshold below come from
        // this value.
        int research = PlayerProperties.get(theUser).getResearchState();

        // Research screen: set the Do Research button, then show only the unlocked topics of the
        // current page.
        if (getActiveGuiState() == 5) {
            // Button 1 of state 5 is Do Research; it starts each frame disabled and is enabled
            // only when the check below passes.
            AdvancedGuiButton button = guiStates.get(5).buttonList.get(1);
            button.field_146124_l = false;
            // Cost is research * 5 capped at 30: research 3 costs 15, research 7 costs 35, capped
            // to 30. The same formula is charged in onButtonPressed, so an enabled button always
            // means the player can pay.
            if (theUser.field_71068_ca >= (research * 5 < 30 ? research * 5 : 30)) {
                button.field_146124_l = true;
                // The label shows the current cost, for example "Do Research at 15L" at research
                // 3.
                button.field_146126_j = "Do Research at " + (research * 5 < 30 ? research * 5 : 30) + "L";
            } else button.field_146124_l = false;
            // Checked after the cost test so that at or above MAX_RESEARCH_STATE the label and
            // disabled flag override anything set above.
            if (research >= TileEntityArmorModifier.MAX_RESEARCH_STATE) {
                button.field_146126_j = "You reached max Level";
                button.field_146124_l = false;
            }
            // Hides all topic and paging buttons 2 to 17 first; the page blocks below call
            // setNormal only on the ones that should show, so a button from the other page never
            // stays visible.
            guiStates.get(5).buttonList.get(2).shootToMoon();
            guiStates.get(5).buttonList.get(3).shootToMoon();
            guiStates.get(5).buttonList.get(4).shootToMoon();
            guiStates.get(5).buttonList.get(5).shootToMoon();
            guiStates.get(5).buttonList.get(6).shootToMoon();
            guiStates.get(5).buttonList.get(7).shootToMoon();
            guiStates.get(5).buttonList.get(8).shootToMoon();
            guiStates.get(5).buttonList.get(9).shootToMoon();
            guiStates.get(5).buttonList.get(10).shootToMoon();
            guiStates.get(5).buttonList.get(11).shootToMoon();
            guiStates.get(5).buttonList.get(12).shootToMoon();
            guiStates.get(5).buttonList.get(13).shootToMoon();
            guiStates.get(5).buttonList.get(14).shootToMoon();
            guiStates.get(5).buttonList.get(15).shootToMoon();
            guiStates.get(5).buttonList.get(16).shootToMoon();
            guiStates.get(5).buttonList.get(17).shootToMoon();
            // Page 0 reveals one topic per research level: topic 2 needs research 1, topic 8 needs
            // 7, and Next Page (9) needs 8.
            if (researchPage == 0) {
                if (research > 0) guiStates.get(5).buttonList.get(2).setNormal();
                if (research > 1) guiStates.get(5).buttonList.get(3).setNormal();
                if (research > 2) guiStates.get(5).buttonList.get(4).setNormal();
                if (research > 3) guiStates.get(5).buttonList.get(5).setNormal();
                if (research > 4) guiStates.get(5).buttonList.get(6).setNormal();
                if (research > 5) guiStates.get(5).buttonList.get(7).setNormal();
                if (research > 6) guiStates.get(5).buttonList.get(8).setNormal();
                if (research > 7) guiStates.get(5).buttonList.get(9).setNormal();
            }
            // Page 1 always shows Prev Page (17) so the player can return to page 0.
            if (researchPage == 1) {
                // Speed (10) needs research 8, Water Breathing (11) 9, and Strenght (12) 10.
                guiStates.get(5).buttonList.get(17).setNormal();
                if (research > 7) guiStates.get(5).buttonList.get(10).setNormal();
                if (research > 8) guiStates.get(5).buttonList.get(11).setNormal();
                if (research > 9) guiStates.get(5).buttonList.get(12).setNormal();
                // At research 11 both jet topics (13 and 14) appear together; Mass Transformer
                // (15) needs 12.
                if (research > 10) {
                    guiStates.get(5).buttonList.get(13).setNormal();
                    guiStates.get(5).buttonList.get(14).setNormal();
                }
                if (research > 11) guiStates.get(5).buttonList.get(15).setNormal();
            }
        }
        // Item recipe screen, with the same hide-then-reveal pattern as the research screen.
        if (getActiveGuiState() == 4) {
            // Buttons 3 to 14 are hidden each frame; the Cancel, Basic and Item Recipes buttons (0
            // to 2) are never touched and stay visible.
            guiStates.get(4).buttonList.get(4).shootToMoon();
            guiStates.get(4).buttonList.get(3).shootToMoon();
            guiStates.get(4).buttonList.get(5).shootToMoon();
            guiStates.get(4).buttonList.get(6).shootToMoon();
            guiStates.get(4).buttonList.get(7).shootToMoon();
            guiStates.get(4).buttonList.get(8).shootToMoon();
            guiStates.get(4).buttonList.get(9).shootToMoon();
            guiStates.get(4).buttonList.get(10).shootToMoon();
            guiStates.get(4).buttonList.get(11).shootToMoon();
            guiStates.get(4).buttonList.get(12).shootToMoon();
            guiStates.get(4).buttonList.get(13).shootToMoon();
            guiStates.get(4).buttonList.get(14).shootToMoon();
            // Page 0 thresholds: Protection Upgrade needs research 1, Glider and Gliding Device 2,
            // Spring 3, and Stranger Protection with both night vision items 4.
            if (itemRecipesPage == 0) {
                if (research > 0) guiStates.get(4).buttonList.get(3).setNormal();
                if (research > 1) {
                    guiStates.get(4).buttonList.get(4).setNormal();
                    guiStates.get(4).buttonList.get(5).setNormal();
                }
                if (research > 2) guiStates.get(4).buttonList.get(6).setNormal();
                if (research > 3) {
                    guiStates.get(4).buttonList.get(7).setNormal();
                    guiStates.get(4).buttonList.get(8).setNormal();
                    guiStates.get(4).buttonList.get(9).setNormal();
                }
                // Next Page (10) only appears at research 12, so with less research page 1 cannot
                // be reached from this screen.
                if (research > 11) guiStates.get(4).buttonList.get(10).setNormal();
            }
            // Page 1 is reached only through button 10, so it requires research 12 as well.
            if (itemRecipesPage == 1) {
                // Prev Page (11) and Single Jet (12) share the research 12 threshold.
                if (research > 11) guiStates.get(4).buttonList.get(11).setNormal();
                if (research > 11) guiStates.get(4).buttonList.get(12).setNormal();
                // Dual Jets and Mass Transformer need research 13.
                if (research > 12) {
                    guiStates.get(4).buttonList.get(13).setNormal();
                    guiStates.get(4).buttonList.get(14).setNormal();
                }
            }
        }
        // Visibility and labels are settled before the superclass call, which receives the same
        // mouse position and partial ticks.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Stored as floats after the superclass call, so they hold this frame's mouse position.
        this.xSize_lo = mouseX;
        this.ySize_lo = mouseY;
    }

    /**
     * Draws the centred title, and in state 0 the level cost coloured by whether the player can
     * afford it.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Centred by subtracting half of the measured text width from the middle of
        // field_146999_f.
        String text = "Armor Modifier";
        field_146289_q.func_78276_b(text, this.field_146999_f / 2 - field_146289_q.func_78256_a(text) / 2, 2, 4210752);
        // The cost line only exists on the crafting menu.
        if (getActiveGuiState() == 0) {
            TileEntityArmorModifier te = (TileEntityArmorModifier) tileEntity;
            EnumChatFormatting color;
            // Green when field_71068_ca is at least the tile entity's levelCrafting, red
            // otherwise.
            if (theUser.field_71068_ca >= te.levelCrafting) color = EnumChatFormatting.GREEN;
            else color = EnumChatFormatting.RED;
            // The cost appears when slot 2 holds an item, or when the player is short of
            // levelCrafting even with slot 2 empty; the formatting prefix sets the colour rather
            // than the numeric colour argument of 0.
            if (te.slots[2] != null)
                field_146289_q.func_78276_b(color + "" + tileEntity.specialObject[0] + "L", this.field_146999_f / 2 + 19, this.field_147000_g / 2 - 18, 0);
            else if (theUser.field_71068_ca < te.levelCrafting)
                field_146289_q.func_78276_b(color + "" + tileEntity.specialObject[0] + "L", this.field_146999_f / 2 + 19, this.field_147000_g / 2 - 18, 0);
        }
    }

    /**
     * Left empty; this screen reacts to clicks in onButtonPressed, which also receives the ID of
     * the state the button belongs to.
     */
    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /**
     * Dispatches on the state ID first and then on the button's field_146127_k, so the same ID
     * means different actions in different states; each inner case list must match the button
     * arrays built in func_73866_w_.
     */
    @Override
    public void onButtonPressed(int StateID, AdvancedGuiButton button) {
        // StateIDs 0 to 5 match the guiStates indices; an ID or button outside the listed cases
        // does nothing.
        switch (StateID) {
            // Crafting menu: button 0 opens the workbench (state 1), button 1 opens research
            // (state 5).
            case 0: {
                switch (button.field_146127_k) {
                    case 0: {
                        setGuiState(1);
                        break;
                    }
                    // specialEvent 10 is sent when entering research here and when entering the
                    // recipe menu from state 1; Cancel in the later states sends 11.
                    case 1: {
                        setGuiState(5);
                        tileEntity.specialEvent(10, null);
                        break;
                    }
                }
                break;
            }
            // Workbench state: Cancel returns to state 0 with event 11, Recipes sends event 10 and
            // opens state 2.
            case 1: {
                switch (button.field_146127_k) {
                    case 0: {
                        setGuiState(0);
                        tileEntity.specialEvent(11, null);
                        break;
                    }
                    // Here the event goes before the state change, the reverse of the Research
                    // button in state 0.
                    case 1: {
                        tileEntity.specialEvent(10, null);
                        setGuiState(2);
                        break;
                    }
                }
                break;
            }
            // Recipe menu: Cancel, Basic (state 3) and Item Recipes (state 4).
            case 2: {
                switch (button.field_146127_k) {
                    case 0: {
                        // Cancel picks its target from the active state: recipe states 2 to 4 go
                        // back to the workbench (1) and research (5) goes back to the crafting
                        // menu (0); the same block repeats in states 3, 4 and 5.
                        if (getActiveGuiState() == 2 || getActiveGuiState() == 3 || getActiveGuiState() == 4)
                            setGuiState(1);
                        else if (getActiveGuiState() == 5) setGuiState(0);
                        // Event 11 is sent whatever state the Cancel branch selected.
                        tileEntity.specialEvent(11, null);
                        break;
                    }

                    case 1: {
                        setGuiState(3);
                        break;
                    }
                    case 2: {
                        setGuiState(4);
                        break;
                    }

                }
                break;
            }
            // Armor recipes: IDs 0 to 3 send specialEvent 12 with an armor recipe, IDs 4 to 6 are
            // the shared navigation buttons.
            case 3: {
                switch (button.field_146127_k) {
                    case 0: {
                        //Helmet
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_armor_helmet);
                        break;
                    }
                    case 1: {
                        //Chestplate
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_armor_chestplate);
                        break;
                    }
                    case 2: {
                        //Leggings
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_armor_leggings);
                        break;
                    }
                    case 3: {
                        //Shoes
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_armor_shoes);
                        break;
                    }

                    //Cancel
                    case 4: {
                        // Same return rule as the other Cancel branches, reached here through ID
                        // 4.
                        if (getActiveGuiState() == 2 || getActiveGuiState() == 3 || getActiveGuiState() == 4)
                            setGuiState(1);
                        else if (getActiveGuiState() == 5) setGuiState(0);
                        tileEntity.specialEvent(11, null);
                        break;
                    }

                    //Basic
                    case 5: {
                        setGuiState(3);
                        break;
                    }

                    //Item Recipes
                    case 6: {
                        setGuiState(4);
                        break;
                    }
                }
                break;
            }
            // Item recipes: IDs 0 to 2 navigate, 3 to 9 and 12 to 14 send specialEvent 12 with a
            // recipe, and 10 and 11 flip the page.
            case 4: {
                switch (button.field_146127_k) {
                    case 0: {
                        if (getActiveGuiState() == 2 || getActiveGuiState() == 3 || getActiveGuiState() == 4)
                            setGuiState(1);
                        else if (getActiveGuiState() == 5) setGuiState(0);
                        tileEntity.specialEvent(11, null);
                        break;
                    }
                    case 1: {
                        setGuiState(3);
                        break;
                    }
                    case 2: {
                        setGuiState(4);
                        break;
                    }
                    // Each recipe button passes its TileEntityArmorModifier recipe constant with
                    // event 12.
                    case 3: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_protection_upgrade);
                        break;
                    }
                    case 4: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_glider);
                        break;
                    }
                    case 5: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_gliding_device);
                        break;
                    }
                    case 6: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_spring);
                        break;
                    }
                    case 7: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_stranger_system);
                        break;
                    }
                    case 8: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_lens);
                        break;
                    }
                    case 9: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_goggles);
                        break;
                    }
                    // Only the page field changes here; the next func_73863_a call hides page 0
                    // and shows the unlocked page 1 buttons.
                    case 10: {
                        itemRecipesPage = 1;
                        break;
                    }
                    // Back to page 0, shown again on the next frame.
                    case 11: {
                        itemRecipesPage = 0;
                        break;
                    }
                    case 12: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_single_jet);
                        break;
                    }
                    case 13: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_dual_jets);
                        break;
                    }
                    case 14: {
                        tileEntity.specialEvent(12, TileEntityArmorModifier.recipe_mass_transformer);
                        break;
                    }
                }
                break;
            }
            // Research: Cancel, Do Research, topic buttons mapped to event 14 indices 0 to 13, and
            // two page buttons.
            case 5: {
                switch (button.field_146127_k) {
                    case 0: {
                        if (getActiveGuiState() == 2 || getActiveGuiState() == 3 || getActiveGuiState() == 4)
                            setGuiState(1);
                        else if (getActiveGuiState() == 5) setGuiState(0);
                        tileEntity.specialEvent(11, null);
                        break;
                    }
                    // Pays for one research level, raises the research state and notifies the
                    // server.
                    case 1: {
                        // Read before the increment, so the charge is for the level being bought:
                        // at research 4 this deducts 20 and leaves research 5.
                        int research = PlayerProperties.get(theUser).getResearchState();
                        // Same capped formula as in func_73863_a, which only enables this button
                        // while field_71068_ca covers it.
                        theUser.field_71068_ca -= research * 5 < 30 ? research * 5 : 30;
                        // Updated on this side so the next frame's cost and unlock thresholds
                        // already include the new level.
                        PlayerProperties.get(theUser).addToResearchState(1);
                        // Message ID 7 with an empty int array is how the server side learns of
                        // the purchase.
                        ModArmMod.network.sendToServer(new ClientToServerMessage(7, new int[0]));
                        break;
                    }
                    // Topic buttons 2 to 8 send event 14 with indices 0 to 6, one less than the
                    // button ID.
                    case 2: {
                        tileEntity.specialEvent(14, 0);
                        break;
                    }
                    case 3: {
                        tileEntity.specialEvent(14, 1);
                        break;
                    }
                    case 4: {
                        tileEntity.specialEvent(14, 2);
                        break;
                    }
                    case 5: {
                        tileEntity.specialEvent(14, 3);
                        break;
                    }
                    case 6: {
                        tileEntity.specialEvent(14, 4);
                        break;
                    }
                    case 7: {
                        tileEntity.specialEvent(14, 5);
                        break;
                    }
                    case 8: {
                        tileEntity.specialEvent(14, 6);
                        break;
                    }
                    // Next Page on the research screen; visibility follows on the next frame.
                    case 9: {
                        researchPage = 1;
                        break;
                    }
                    // Page 1 topics 10 to 16 continue the index at 7 to 13, three less than the
                    // button ID.
                    case 10: {
                        tileEntity.specialEvent(14, 7);
                        break;
                    }
                    case 11: {
                        tileEntity.specialEvent(14, 8);
                        break;
                    }
                    case 12: {
                        tileEntity.specialEvent(14, 9);
                        break;
                    }
                    case 13: {
                        tileEntity.specialEvent(14, 10);
                        break;
                    }
                    case 14: {
                        tileEntity.specialEvent(14, 11);
                        break;
                    }
                    case 15: {
                        tileEntity.specialEvent(14, 12);
                        break;
                    }
                    case 16: {
                        tileEntity.specialEvent(14, 13);
                        break;
                    }
                    // Prev Page, shown on page 1 whatever the research state.
                    case 17: {
                        researchPage = 0;
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a tooltip for the hovered button, chosen by state ID and button ID like
     * onButtonPressed.
     */
    @Override
    public void onHoveredOverButton(int StateID, AdvancedGuiButton button, int mouseX, int mouseY) {
        // A new list each call, so tooltip lines never carry over between hovers.
        List<String> list = new ArrayList<String>();
        // Only states 0, 1, 2 and 5 add lines; in states 3 and 4, and for state 1's Cancel, the
        // list stays empty and is still passed on.
        switch (StateID) {
            case 0:
                switch (button.field_146127_k) {
                    case 0:
                        list.add("Craft new items here");
                        break;
                    case 1:
                        list.add("Do research and look it up");
                        break;
                }
                break;
            case 1:
                switch (button.field_146127_k) {
                    case 1:
                        list.add("Look up recipes you discovered");
                        break;
                }
                break;
            case 2:
                switch (button.field_146127_k) {
                    case 1:
                        list.add("Armor recipes");
                        break;
                    case 2:
                        list.add("Recipes you discovered");
                        break;
                }
                break;
            // Research screen: Cancel gets no text, Do Research, Next Page and Prev Page get their
            // own lines, and every other button, the topics, falls to the default.
            case 5:
                switch (button.field_146127_k) {
                    case 0:
                        break;
                    case 1:
                        list.add("Discover new uses here");
                        break;
                    case 9:
                        list.add("See more");
                        break;
                    case 17:
                        list.add("Get back to last page");
                        break;
                    // Every research topic button shares this one tooltip.
                    default:
                        list.add("Click to see hwo it is used");
                        break;
                }
                break;
        }
        // Called in every case, with an empty list when no line was added above.
        drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
    }
}
