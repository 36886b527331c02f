/*
 * Lights the spot the local player is looking at while they wear MINING_HELMET, by writing light
 * blocks into the client's own world each tick. Each tick, onClientTick casts a ray of up to 10
 * blocks from the eyes (calculateTargetPosition). It then adjusts the result past vegetation or
 * snow, or to a free neighbour (findSuitablePosition), places a light there (placeLightBlock) and
 * clears the light at the previous target. The static lightBlocks set and lastLightPos carry state
 * between ticks. removeLightBlocks resets both whenever there is no player or world, the helmet is
 * off, or no target is found.
 */
package com.example.mininghelmet.client;

import com.example.mininghelmet.MiningHelmetMod;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_6089;

public class LightOverlay {
    /**
     * Holds each position where placeLightBlock wrote a light, so removeLightBlocks can find them
     * again. Single entries are also dropped when a light is moved.
     */
    private static final Set<class_2338> lightBlocks = new HashSet<>();
    /**
     * Target of the last placement. Null means nothing is placed, so the next non-null target is
     * treated as new.
     */
    private static class_2338 lastLightPos = null;
    
    /**
     * Each call adds another tick listener, so this should run only once.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(LightOverlay::onClientTick);
    }
    
    private static void onClientTick(class_310 client) {
        // The world may be null here too. removeLightBlocks then skips world edits but still
        // resets the tracked state.
        if (client.field_1724 == null || client.field_1687 == null) {
            removeLightBlocks(client.field_1687);
            return;
        }
        
        // Reads the head slot, the same slot the item's equippable component uses.
        class_1799 helmet = client.field_1724.method_6118(class_1304.field_6169);
        
        // Проверяем, носит ли игрок шлем горного спелеолога
        if (helmet.method_7909() != MiningHelmetMod.MINING_HELMET) {
            removeLightBlocks(client.field_1687);
            return;
        }
        
        // Получаем направление взгляда игрока
        class_243 lookVec = client.field_1724.method_5720();
        class_243 playerPos = client.field_1724.method_73189();
        
        // Вычисляем целевую позицию для света
        class_2338 targetPos = calculateTargetPosition(client.field_1687, lookVec, playerPos);
        
        // Ищем подходящую позицию для размещения блока света
        if (targetPos != null) {
            targetPos = findSuitablePosition(client.field_1687, targetPos, playerPos);
        }
        
        // Если позиция изменилась, обновляем блоки
        if (targetPos != null && !targetPos.equals(lastLightPos)) {
            // The new light is placed before the old one is cleared. If both exist for a moment,
            // there is never a tick with no light.
            placeLightBlock(client.field_1687, targetPos);
            
            // Удаляем старый блок, если он существует
            if (lastLightPos != null && !lastLightPos.equals(targetPos)) {
                class_2680 oldState = client.field_1687.method_8320(lastLightPos);
                if (oldState.method_27852(class_2246.field_31037)) {
                    // Replaces the old position with air only if it still holds a light, so a
                    // block that took its place is left alone.
                    client.field_1687.method_8652(lastLightPos, class_2246.field_10124.method_9564(), 2);
                    lightBlocks.remove(lastLightPos);
                }
            }
            
            lastLightPos = targetPos;
        } else if (targetPos == null && lastLightPos != null) {
            // Убираем блоки света когда не смотрим на поверхность
            removeLightBlocks(client.field_1687);
        } else if (targetPos != null && targetPos.equals(lastLightPos)) {
            // Обновляем блок света если он был удален
            class_2680 currentState = client.field_1687.method_8320(targetPos);
            // The target has not moved but its light is gone, for example overwritten by a world
            // update, so it is written again.
            if (!currentState.method_27852(class_2246.field_31037)) {
                placeLightBlock(client.field_1687, targetPos);
            }
        }
    }
    
    /**
     * Casts from the eye position, not playerPos, along the look vector for up to 10 blocks, using
     * block outline shapes. Returns the free cell in front of the hit face, or the cell one step
     * toward the eye when that cell is occupied, or the endpoint cell on a miss.
     */
    private static class_2338 calculateTargetPosition(class_1937 level, class_243 lookVec, class_243 playerPos) {
        // Начинаем с позиции камеры игрока (глаза)
        class_243 eyePos = class_310.method_1551().field_1724.method_33571();
        
        // Используем больше расстояние для лучшего обнаружения
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(10.0));
        
        // Используем более точный raycast для определения блока
        class_3965 hitResult = level.method_17742(new class_3959(
            eyePos,
            endPos,
            class_3959.class_3960.field_17559, // Контур блока для точного выделения
            class_3959.class_242.field_1348,
            class_310.method_1551().field_1724
        ));
        
        class_2338 targetPos;
        
        // Miss: for an eye at (0.5, 65.6, 0.5) looking along +x, the endpoint (10.5, 65.6, 0.5)
        // floors to block (10, 65, 0).
        if (hitResult.method_17783() == class_239.class_240.field_1333) {
            // Промах - используем конечную точку, но корректируем к ближайшему блоку
            targetPos = class_2338.method_49638(endPos);
        } else {
            // Попали в блок - точно берем смежную позицию в направлении игрока
            class_2338 hitPos = hitResult.method_17777();
            // The hit position offset by the hit face is the cell touching the face the ray
            // struck, on the viewer's side.
            class_2350 hitFace = hitResult.method_17780();
            
            // Всегда берем позицию в направлении стороны куда смотрит игрок
            targetPos = hitPos.method_10093(hitFace);
            
            // Если целевая позиция не свободна, сдвигаемся на блок к игроку
            class_2680 targetState = level.method_8320(targetPos);
            // The cell is neither air nor light, so the code steps one unit from its centre toward
            // the eye. For a centre at (5.5, 64.5, 0.5) and an eye at (0.5, 65.6, 0.5), the
            // direction (-5, 1.1, 0) normalizes to about (-0.977, 0.215, 0). That gives (4.52,
            // 64.71, 0.5), which floors to block (4, 64, 0). This cell is returned without
            // checking whether it is free.
            if (!targetState.method_26215() && !targetState.method_27852(class_2246.field_31037)) {
                class_243 directionToPlayer = eyePos.method_1020(class_243.method_24953(targetPos));
                return class_2338.method_49638(
                    class_243.method_24953(targetPos).method_1019(directionToPlayer.method_1029())
                );
            }
        }
        
        return targetPos;
    }
    
    /**
     * Climbs from the target while it finds vegetation or snow, three steps at most, and returns
     * the first air or light cell. If it stops on an occupied cell, it tries the six neighbours of
     * the original target in the order up, down, north, south, east, west. It takes the first free
     * one that is strictly closer to the player's block.
     */
    private static class_2338 findSuitablePosition(class_1937 level, class_2338 target, class_243 playerPos) {
        class_2338 current = target;
        
        // Поднимаемся не более чем на 3 блока, пока на позиции растительность или снег
        for (int i = 0; i < 3; i++) {
            class_2680 state = level.method_8320(current);
            if (state.method_26215() || state.method_27852(class_2246.field_31037)) {
                // Позиция свободна, можно размещать свет
                return current;
            }
            // Если это растительность или снег - идем выше
            if (!isVegetationOrSnow(state)) {
                break;
            }
            current = current.method_10084();
        }
        
        // After a break, current is the occupied non-vegetation cell. After three climbs, current
        // is target plus three, which the loop never tested.
        class_2680 finalState = level.method_8320(current);
        if (!finalState.method_26215() && !finalState.method_27852(class_2246.field_31037)) {
            // Если позиция занята, ищем альтернативы
            class_2350[] directions = { class_2350.field_11036, class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039 };
            
            class_2338 playerBlockPos = class_2338.method_49638(playerPos);
            
            for (class_2350 dir : directions) {
                class_2338 offset = target.method_10093(dir);
                class_2680 offsetState = level.method_8320(offset);
                
                if (offsetState.method_26215() || offsetState.method_27852(class_2246.field_31037)) {
                    // Нашли свободную позицию - проверяем, что она ближе к игроку
                    double originalDist = target.method_10262(playerBlockPos);
                    double newDist = offset.method_10262(playerBlockPos);
                    
                    if (newDist < originalDist) {
                        return offset;
                    }
                }
            }
            
            // No closer free neighbour, so the occupied target is returned. placeLightBlock will
            // not write there, yet it still becomes lastLightPos.
            return target;
        }
        
        return current;
    }
    
    /**
     * Only an existing light may be overwritten, so moving the light never erases world blocks.
     */
    private static boolean isReplaceable(class_2680 state) {
        // Только свет можно заменять
        return state.method_27852(class_2246.field_31037);
    }
    
    /**
     * Thirteen block types that the light may climb over rather than replace.
     */
    private static boolean isVegetationOrSnow(class_2680 state) {
        return state.method_27852(class_2246.field_10477) ||
               state.method_27852(class_2246.field_10479) ||
               state.method_27852(class_2246.field_10214) ||
               state.method_27852(class_2246.field_10112) ||
               state.method_27852(class_2246.field_10313) ||
               state.method_27852(class_2246.field_10428) ||
               state.method_27852(class_2246.field_10376) ||
               state.method_27852(class_2246.field_10238) ||
               state.method_27852(class_2246.field_28680) ||
               state.method_27852(class_2246.field_28678) ||
               state.method_27852(class_2246.field_28679) ||
               state.method_27852(class_2246.field_42750) ||
               state.method_27852(class_2246.field_10588);
    }
    
    /**
     * Climbs up to three cells over vegetation or snow. It gives up on three specific block types
     * and writes a light with its level property set to 10 only into air or an existing light.
     */
    private static void placeLightBlock(class_1937 level, class_2338 pos) {
        // Проверяем и учитываем растительность, снег, папоротник и т.п.
        class_2680 currentState = level.method_8320(pos);
        
        // Если на позиции стоит растительность/снег, поднимаем позицию выше
        int attempts = 0;
        while (attempts < 3 && isVegetationOrSnow(currentState)) {
            pos = pos.method_10084(); // Поднимаем позицию выше
            currentState = level.method_8320(pos);
            attempts++;
        }
        
        if (currentState.method_27852(class_2246.field_27879) ||
            currentState.method_27852(class_2246.field_10194) ||
            currentState.method_27852(class_2246.field_10362)) {
            return;
        }
        
        if (currentState.method_26215() || isReplaceable(currentState)) {
            level.method_8652(pos, class_2246.field_31037.method_9564()
                                                       .method_11657(class_6089.field_31187, 10), 2);
            // Records the possibly raised position actually written, which can differ from the pos
            // the caller passed in.
            lightBlocks.add(pos);
        }
    }
    
    /**
     * Clears every tracked position that still holds a light. The set and lastLightPos are reset
     * even when the world is null, so the next valid tick starts fresh.
     */
    private static void removeLightBlocks(class_1937 level) {
        if (level != null) {
            for (class_2338 pos : lightBlocks) {
                class_2680 state = level.method_8320(pos);
                if (state.method_27852(class_2246.field_31037)) {
                    level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                }
            }
        }
        lightBlocks.clear();
        lastLightPos = null;
    }
}
